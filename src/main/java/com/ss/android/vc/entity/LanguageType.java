/*
 * One interpretation language: its description i18n key, icon text and language code.
 */
package com.ss.android.vc.entity;

/**
 * Three plain strings, each null until set; the languageType field holds the language code and
 * shares its name with the class.
 */
public class LanguageType {
    private String despI18nKey;
    private String iconStr;
    private String languageType;

    public String getDespI18nKey() { return despI18nKey; }
    public void setDespI18nKey(String despI18nKey) { this.despI18nKey = despI18nKey; }
    public String getIconStr() { return iconStr; }
    public void setIconStr(String iconStr) { this.iconStr = iconStr; }
    public String getLanguageType() { return languageType; }
    public void setLanguageType(String languageType) { this.languageType = languageType; }
}
