/*
 * How the meeting treats a weak network: its states.
 */
package com.ss.android.vc.meeting.module.connection.connectstate;

public class WeakNetworkStrategy {
    public enum NetworkState { AVAILABLE, WEAK, BAD, DISCONNECTED }

    /** A participant's network quality as the video tiles show it. */
    public enum NetworkStatus {
        GOOD, WEAK, BAD;

        /** The status of an RTC network quality level (0 unknown, 1-2 good, 3 poor, 4 and up bad). */
        public static NetworkStatus fromQuality(int quality) {
            return quality >= 4 ? BAD : quality == 3 ? WEAK : GOOD;
        }
    }
}
