/*
 * The battery level the meeting last heard of.
 */
package com.ss.android.vc.meeting.module.receiver;

public class VcBatteryMonitor {
    private int level = 100;

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
}
