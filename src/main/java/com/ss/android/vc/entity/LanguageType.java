/*
 * A language of interpretation: its key and display name.
 */
package com.ss.android.vc.entity;

public class LanguageType {
    private final String languageKey;
    private final String despI18nKey;

    public LanguageType(String languageKey, String despI18nKey) {
        this.languageKey = languageKey;
        this.despI18nKey = despI18nKey;
    }

    public String getLanguageKey() { return languageKey; }
    public String getDespI18nKey() { return despI18nKey; }
}
