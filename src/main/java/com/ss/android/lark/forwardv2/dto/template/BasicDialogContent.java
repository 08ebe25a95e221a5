/*
 * Content of the forward confirm dialog: icon, title and subtitle.
 */
package com.ss.android.lark.forwardv2.dto.template;

public class BasicDialogContent {
    private int icon;
    private String title;
    private String subtitle;
    private boolean fileMode;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** In file mode the dialog lays the content out as a file card. */
    public void setFileMode(boolean fileMode) {
        this.fileMode = fileMode;
    }

    public boolean isFileMode() {
        return fileMode;
    }

    public static class Builder {
        private final BasicDialogContent built = new BasicDialogContent();

        public Builder setIcon(int icon) {
            built.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            built.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            built.subtitle = subtitle;
            return this;
        }

        public BasicDialogContent build() {
            return built;
        }
    }
}
