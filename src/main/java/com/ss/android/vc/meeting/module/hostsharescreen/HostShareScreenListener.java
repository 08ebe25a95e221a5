/*
 * Hears when the local screen share starts or stops.
 */
package com.ss.android.vc.meeting.module.hostsharescreen;

public interface HostShareScreenListener {
    void onShareStateChanged(boolean sharing);
}
