/*
 * A change to mail (move, mark, label...) keyed by what it changes. Once it is given a callback it
 * asks to be run; the first run applies the change, and a run after undo reverts it. notifyVisible
 * lets an action tell the user while the mail tab shows.
 */
package com.ss.android.lark.mail.impl.action;

import task.TaskCallback;

public abstract class AbsChangeMailAction {
    private TaskCallback callback;
    private volatile boolean undone;
    private boolean applied;

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
        callback.runAction();
    }

    public abstract String getKey();

    protected abstract void apply();

    protected abstract void revert();

    public void undo() {
        undone = true;
    }

    public boolean isUndone() {
        return undone;
    }

    public synchronized void run() {
        if (!applied) {
            apply();
            applied = true;
        } else if (undone) {
            revert();
            applied = false;
        }
    }

    public void notifyVisible() {
    }
}
