/*
 * One item of the compose toolbar with the sub-toolbar entries it opens. attach binds it to the
 * compose screen and sets up its view model; openSubToolbar lists the entries at that moment.
 */
package com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.lark.mail.impl.entity.MailToolbarItem;

import java.util.List;

public abstract class ToolbarPlugin {
    protected FragmentActivity activity;

    public void attach(FragmentActivity activity) {
        this.activity = activity;
        initViewModel();
    }

    public List<MailToolbarItem> openSubToolbar() {
        return getToolbarItems();
    }

    public MailItemId getId() {
        return getItemId();
    }

    protected abstract List<MailToolbarItem> getToolbarItems();

    protected abstract String getTitle();

    protected abstract MailItemId getItemId();

    public abstract void initViewModel();
}
