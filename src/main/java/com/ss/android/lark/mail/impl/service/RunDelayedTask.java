/*
 * The same work as RunNowTask, posted after the action's delay.
 */
package com.ss.android.lark.mail.impl.service;

class RunDelayedTask extends RunNowTask {
    RunDelayedTask(ActionCallback callback) {
        super(callback);
    }
}
