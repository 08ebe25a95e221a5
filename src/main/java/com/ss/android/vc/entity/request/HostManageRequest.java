/*
 * A host's manage request: its action.
 */
package com.ss.android.vc.entity.request;

public class HostManageRequest {
    public enum Action { UNKNOWN, ATTENDEE_PERMISSION_CHANGE }
}
