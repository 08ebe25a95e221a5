/*
 * The states of a call's state machine.
 */
package com.ss.android.vc.meeting.framework.statemachine;

public enum StatusNode {
    Init, Calling, Ringing, OnTheCall, Waiting, Idle
}
