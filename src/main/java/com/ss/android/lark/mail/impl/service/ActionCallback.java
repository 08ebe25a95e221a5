/*
 * Bridges an action's task callback to the mail thread, applying the delay chosen when the action
 * was submitted.
 */
package com.ss.android.lark.mail.impl.service;

import com.ss.android.lark.mail.impl.action.AbsChangeMailAction;
import com.ss.android.lark.mail.impl.utils.MailThreads;

import task.TaskCallback;

class ActionCallback implements TaskCallback {
    final ActionService service;
    final long delayMillis;
    final AbsChangeMailAction action;

    ActionCallback(ActionService service, long delayMillis, AbsChangeMailAction action) {
        this.service = service;
        this.delayMillis = delayMillis;
        this.action = action;
    }

    @Override
    public void runAction() {
        // Exactly zero posts at once; any other value, including a negative one, goes through
        // postDelayed.
        if (delayMillis == 0) {
            // execute now, not delayed
            MailThreads.post(new RunNowTask(this));
        } else {
            // execute with delay time
            MailThreads.postDelayed(new RunDelayedTask(this), delayMillis);
        }
    }

    @Override
    public void onCancel() {
        // Cancelling only records a tracking event; nothing is posted.
        service.userScope.getUserContext().track("bot_once");
    }
}
