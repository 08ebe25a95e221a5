/*
 * How the meeting treats a weak network: its states.
 */
package com.ss.android.vc.meeting.module.connection.connectstate;

public class WeakNetworkStrategy {
    public enum NetworkState { AVAILABLE, WEAK, BAD, DISCONNECTED }
}
