/*
 * Shows one chat thread: its injected model, a view over the fragment's layout, and the presenter
 * joining them for as long as the view lives.
 */
package com.ss.android.lark.chatthread;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dagger.hilt.android.dwarf.DwarfComponentProvider;

public class ChatThreadFragment extends Hilt_ChatThreadFragment implements DwarfComponentProvider {
    /** Set by the component when the fragment is injected. */
    ChatThreadContract model;
    private ChatThreadPresenter presenter;

    @Override
    public Object provideComponent_3() {
        return ((DwarfComponentProvider) requireActivity()).provideComponent_3();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new LinearLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ChatThreadView threadView = new ChatThreadViewImpl((LinearLayout) view, (ChatThreadView.ChatThreadViewHost) requireActivity());
        presenter = new ChatThreadPresenter(model, threadView);
        presenter.create();
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        super.onDestroyView();
    }
}
