/*
 * The kinds of control on the in-meeting top bar and control panel.
 */
package com.ss.android.vc.module.inmeeting.controlpanel.base;

public enum ControlType { MIC, CAMERA, SPEAKER, SHARE, PARTICIPANTS, CHAT, REACTION, MORE, LEAVE }
