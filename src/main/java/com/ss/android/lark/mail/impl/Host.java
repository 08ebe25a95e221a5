/*
 * What the mail module asks of the app that hosts it: whether the mail tab shows, the signed-in
 * user's id and feature gates, the file picker, and the host's environment (a stand-in).
 */
package com.ss.android.lark.mail.impl;

public class Host {
    private static final Host INSTANCE = new Host();
    private static final HostDependency DEPENDENCY = new HostDependency();
    private volatile boolean mailTabVisible;
    private volatile String userId = "";

    public static Host getInstance() {
        return INSTANCE;
    }

    public static HostDependency getDependency() {
        return DEPENDENCY;
    }

    public boolean isMailTabVisible() {
        return mailTabVisible;
    }

    public void setMailTabVisible(boolean visible) {
        mailTabVisible = visible;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The signed-in user's mail feature gates. */
    public com.ss.android.lark.mail.userscope.utils.MailFeatureGating getFeatureGating() {
        return com.ss.android.lark.mail.userscope.MailUserScope.Holder.get().getFeatureGating();
    }

    public FilePickerDependency getFilePickerDependency() {
        return FILE_PICKER;
    }

    private static final FilePickerDependency FILE_PICKER = new FilePickerDependency();

    /** Opens the app's file picker for the mail module. */
    public static class FilePickerDependency {
        public void openFilePicker(android.app.Activity activity, int requestCode, long maxFileSize, String errMsg, String title) {
            filepicker.FilePickerHost.openFilePicker(activity, requestCode, maxFileSize, errMsg, title);
        }
    }

    public boolean isDebug() {
        return DEPENDENCY.isDebug();
    }
}
