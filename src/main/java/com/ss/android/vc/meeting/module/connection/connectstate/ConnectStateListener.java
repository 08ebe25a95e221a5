/*
 * Hears when the meeting's connection state changes.
 */
package com.ss.android.vc.meeting.module.connection.connectstate;

public interface ConnectStateListener {
    void onConnectStateChanged(boolean connected);
}
