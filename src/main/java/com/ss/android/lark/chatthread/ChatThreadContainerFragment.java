/*
 * Holds the chat-thread fragment; injected with the chat and thread it shows.
 */
package com.ss.android.lark.chatthread;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dagger.hilt.android.dwarf.DwarfComponentProvider;

/**
 * The chatId and threadId fields are read by ChatThreadComponent.injectFragment, which reaches
 * this fragment through requireParentFragment.
 */
public class ChatThreadContainerFragment extends Hilt_ChatThreadContainerFragment implements DwarfComponentProvider {
    /** Set by the component when the fragment is injected. */
    String chatId;
    String threadId;

    @Override
    public Object provideComponent_3() {
        // The host activity must be a DwarfComponentProvider, otherwise this cast throws.
        return ((DwarfComponentProvider) requireActivity()).provideComponent_3();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        // The child transaction needs this id to find where to place the thread fragment.
        content.setId(com.ss.android.lark.R.id.chat_thread_content);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // On restore, the child fragment manager brings back the thread fragment itself, so it is
        // only added on first creation.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(com.ss.android.lark.R.id.chat_thread_content, new ChatThreadFragment()).commitNow();
        }
    }
}
