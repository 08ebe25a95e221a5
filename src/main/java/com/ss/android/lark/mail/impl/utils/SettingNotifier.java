/*
 * Notifies mail setting changes; SettingObserver is the type its observers take.
 */
package com.ss.android.lark.mail.impl.utils;

public final class SettingNotifier {
    private SettingNotifier() {
    }

    public interface SettingObserver {
    }
}
