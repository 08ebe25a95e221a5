/*
 * The meeting's subtitle setting: who may turn subtitles on, and the subtitle info.
 */
package com.ss.android.vc.entity.subtitle;

public class VideoChatSubtitleSetting {
    /**
     * UNKNOWN is kept apart from ALL and HOST_ONLY so that an unset permission can be told from a
     * real one.
     */
    public enum SubtitlePermission { UNKNOWN, ALL, HOST_ONLY }

    public static class SubtitleInfo {
        private String language;

        public String getLanguage() { return language; }
        public void setLanguage(String language) { this.language = language; }

        /**
         * False by default, so setting the spoken language is off until support is set true.
         */
        private boolean supportSetSpokenLanguage;

        public boolean getSupportSetSpokenLanguage() { return supportSetSpokenLanguage; }
        public void setSupportSetSpokenLanguage(boolean support) { this.supportSetSpokenLanguage = support; }
    }

    /**
     * Starts as UNKNOWN, and subtitleInfo starts null, so a reader handles both the unset
     * permission and a missing info.
     */
    private SubtitlePermission permission = SubtitlePermission.UNKNOWN;
    private SubtitleInfo subtitleInfo;

    public SubtitlePermission getPermission() { return permission; }
    public void setPermission(SubtitlePermission permission) { this.permission = permission; }
    public SubtitleInfo getSubtitleInfo() { return subtitleInfo; }
    public void setSubtitleInfo(SubtitleInfo info) { this.subtitleInfo = info; }
}
