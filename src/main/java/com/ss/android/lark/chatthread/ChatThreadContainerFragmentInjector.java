/*
 * Contract a component implements to inject dependencies into ChatThreadContainerFragment.
 */
package com.ss.android.lark.chatthread;

public interface ChatThreadContainerFragmentInjector {
    void injectContainerFragment(ChatThreadContainerFragment fragment);
}
