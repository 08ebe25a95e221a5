/*
 * Runs a submitted mail action on the mail thread, then tells the action service's listeners.
 */
package com.ss.android.lark.mail.impl.service;

class RunNowTask implements Runnable {
    final ActionCallback callback;

    RunNowTask(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.action.run();
        callback.service.notifyListeners(callback.action);
    }
}
