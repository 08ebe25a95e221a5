/*
 * The user's subtitle settings: spoken language and subtitle language.
 */
package com.ss.android.vc.entity.subtitle;

public class GetSubtitleSettingEntity {
    /**
     * Both languages are plain strings, null until set; this class does not check their form or
     * compare them.
     */
    private String spokenLanguage;
    private String subtitleLanguage;

    public String getSpokenLanguage() { return spokenLanguage; }
    public void setSpokenLanguage(String language) { this.spokenLanguage = language; }
    public String getSubtitleLanguage() { return subtitleLanguage; }
    public void setSubtitleLanguage(String language) { this.subtitleLanguage = language; }
}
