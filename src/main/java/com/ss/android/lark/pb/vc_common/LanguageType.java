/*
 * Message: an interpretation language (description i18n key, icon text, language code).
 */
package com.ss.android.lark.pb.vc_common;

public final class LanguageType {
    public final String mdesp_i18n_key;
    public final String micon_str;
    public final String mlanguage_type;

    public LanguageType(String mdesp_i18n_key, String micon_str, String mlanguage_type) {
        this.mdesp_i18n_key = mdesp_i18n_key;
        this.micon_str = micon_str;
        this.mlanguage_type = mlanguage_type;
    }
}
