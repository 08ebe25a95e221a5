/*
 * Single-event sink for ThreadData, registered through ChatThreadContract.setCallback.
 */
package com.ss.android.lark.chatthread;

import threaddata.ThreadData;

public interface ChatThreadCallback {
    void onEvent(ThreadData e);
}
