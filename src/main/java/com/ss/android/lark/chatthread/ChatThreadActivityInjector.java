/*
 * Contract a component implements to inject dependencies into ChatThreadActivity.
 */
package com.ss.android.lark.chatthread;

public interface ChatThreadActivityInjector {
    void injectActivity(ChatThreadActivity activity);
}
