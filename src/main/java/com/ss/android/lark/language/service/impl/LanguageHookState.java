/*
 * Whether the language hook stays out of the way: it does while no in-app language is chosen.
 */
package com.ss.android.lark.language.service.impl;

import languagehook.LanguageHookManager;

public final class LanguageHookState {
    private LanguageHookState() {
    }

    public static boolean shouldSkipHook() {
        return LanguageHookManager.getInstance().getLanguageService().getLocale() == null;
    }
}
