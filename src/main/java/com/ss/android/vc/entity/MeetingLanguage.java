/*
 * A language offered for subtitles or interpretation.
 */
package com.ss.android.vc.entity;

/**
 * Pairs a language code with the i18n key of its description; both stay null until set.
 */
public class MeetingLanguage {
    private String language;
    private String despI18nKey;

    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getDespI18nKey() { return despI18nKey; }
    public void setDespI18nKey(String key) { this.despI18nKey = key; }
}
