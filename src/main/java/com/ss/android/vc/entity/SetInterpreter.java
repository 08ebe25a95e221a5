/*
 * Sets (or removes) one interpreter of a meeting: the user and the interpreter setting.
 */
package com.ss.android.vc.entity;

public class SetInterpreter {
    private ByteviewUser user;
    private InterpreterSetting interpreterSetting;
    private boolean deleteInterpreter;

    public ByteviewUser getUser() { return user; }
    public void setUser(ByteviewUser user) { this.user = user; }
    public InterpreterSetting getInterpreterSetting() { return interpreterSetting; }
    public void setInterpreterSetting(InterpreterSetting setting) { this.interpreterSetting = setting; }
    public boolean isDeleteInterpreter() { return deleteInterpreter; }
    public void setDeleteInterpreter(boolean deleteInterpreter) { this.deleteInterpreter = deleteInterpreter; }
}
