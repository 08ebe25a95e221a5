/*
 * Whether the meeting is ringing on this device.
 */
package com.ss.android.vc.meeting.module.mvptemp;

public class RingHelper {
    private volatile boolean ringing;

    public boolean isRinging() { return ringing; }
    public void setRinging(boolean ringing) { this.ringing = ringing; }
}
