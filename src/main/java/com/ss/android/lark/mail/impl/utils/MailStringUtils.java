/*
 * Mail strings by resource id.
 */
package com.ss.android.lark.mail.impl.utils;

import com.ss.android.lark.utils.UIHelper;

public final class MailStringUtils {
    private MailStringUtils() {
    }

    /**
     * Passes the id straight to UIHelper.getString, which does the lookup and decides what happens
     * for an unknown id.
     */
    public static String getString(int resId) {
        return UIHelper.getString(resId);
    }
}
