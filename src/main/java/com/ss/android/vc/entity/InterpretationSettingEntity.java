/*
 * A meeting's interpretation setting: whether interpretation is open and the interpreters set.
 */
package com.ss.android.vc.entity;

import java.util.ArrayList;

/**
 * Interpretation reads as off and the interpreter list as null until set.
 */
public class InterpretationSettingEntity {
    private boolean openInterpretation;
    private ArrayList<SetInterpreter> interpreterSettings;

    public boolean isOpenInterpretation() { return openInterpretation; }
    public void setOpenInterpretation(boolean open) { this.openInterpretation = open; }
    /**
     * Returns the stored list, not a copy; it can be null.
     */
    public ArrayList<SetInterpreter> getInterpreterSettings() { return interpreterSettings; }
    public void setInterpreterSettings(ArrayList<SetInterpreter> settings) { this.interpreterSettings = settings; }
}
