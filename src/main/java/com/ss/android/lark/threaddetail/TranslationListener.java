/*
 * Hears translations of thread messages as they arrive, for as long as it is registered.
 */
package com.ss.android.lark.threaddetail;

public interface TranslationListener {
    void onTranslated(String messageId, String translation);
}
