/*
 * Keeps the meeting dialogs that are showing, so other parts can tell whether one is up.
 */
package com.ss.android.vc.meeting.basedialog;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    private final Set<Object> showing = new LinkedHashSet<>();

    public static DialogManager instance() { return INSTANCE; }

    public synchronized void onShow(Object dialog) { showing.add(dialog); }
    public synchronized void onDismiss(Object dialog) { showing.remove(dialog); }
    public synchronized boolean isShowing() { return !showing.isEmpty(); }
}
