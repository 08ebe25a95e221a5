/*
 * An entry of a compose sub-toolbar: its label, what it does, and whether it can be tapped.
 */
package com.ss.android.lark.mail.impl.entity;

public class MailToolbarItem {
    private final String title;
    private final Runnable action;
    private final boolean enabled;

    public MailToolbarItem(String title, Runnable action, boolean enabled) {
        this.title = title;
        this.action = action;
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getAction() {
        return action;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
