/*
 * Contract a component implements to inject dependencies into ChatThreadFragment.
 */
package com.ss.android.lark.chatthread;

public interface ChatThreadFragmentInjector {
    void injectFragment(ChatThreadFragment fragment);
}
