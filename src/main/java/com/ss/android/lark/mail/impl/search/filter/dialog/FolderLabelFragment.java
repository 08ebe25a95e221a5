/*
 * The folder and label filter of mail search: lists the mail system folders under the user's
 * current account.
 * Its mail services are injected on attach by the component it provides.
 */
package com.ss.android.lark.mail.impl.search.filter.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.lark.mail.userscope.MailUserScope;
import com.ss.android.lark.mail.userscope.utils.UserServiceContainer;

import javax.inject.Inject;

import dagger.hilt.android.dwarf.DwarfComponentProvider;

public class FolderLabelFragment extends Hilt_FolderLabelFragment implements DwarfComponentProvider {
    static final String[] FOLDERS = {"Inbox", "Sent", "Drafts", "Archive", "Spam", "Trash"};

    @Inject
    UserServiceContainer userServices;
    int injections;

    private final FolderLabelInjector component = fragment -> {
        fragment.userServices = MailUserScope.Holder.get();
        fragment.injections++;
    };

    @Override
    public Object provideComponent_3() {
        return component;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        String account = userServices.getAccountService().getAccountName();
        view.setText((account.isEmpty() ? "" : account + "\n") + String.join("\n", FOLDERS));
        return view;
    }
}
