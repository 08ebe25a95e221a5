/*
 * What the local user may manage in the meeting's settings.
 */
package com.ss.android.vc.entity;

public class VCManageCapability {
    private boolean canManageAttendees;

    public boolean isCanManageAttendees() { return canManageAttendees; }
    public void setCanManageAttendees(boolean can) { this.canManageAttendees = can; }
}
