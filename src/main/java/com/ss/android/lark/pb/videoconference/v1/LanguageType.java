/*
 * Message: an interpretation language (description i18n key, icon text, language code).
 */
package com.ss.android.lark.pb.videoconference.v1;

public final class LanguageType {
    public final String desp_i18n_key;
    public final String icon_str;
    public final String language_type;

    public LanguageType(String desp_i18n_key, String icon_str, String language_type) {
        this.desp_i18n_key = desp_i18n_key;
        this.icon_str = icon_str;
        this.language_type = language_type;
    }
}
