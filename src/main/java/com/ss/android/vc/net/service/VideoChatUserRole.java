/*
 * The local user's part in a ringing call: the one called in a one-to-one call, or a member of a
 * group being invited.
 */
package com.ss.android.vc.net.service;

public enum VideoChatUserRole { UNKNOWN, SINGLE_CALLER, SINGLE_CALLEE, GROUP_PARTICIPANT }
