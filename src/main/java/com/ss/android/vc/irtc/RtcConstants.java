/*
 * Constants of the RTC engine interface.
 */
package com.ss.android.vc.irtc;

public final class RtcConstants {
    public enum RemoteUserPriority { LOW, MEDIUM, HIGH }

    private RtcConstants() {
    }
}
