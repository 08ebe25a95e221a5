/*
 * The kinds of ordinary tip the tips banner shows.
 */
package com.ss.android.vc.entity;

public enum VCTipsNormalType { RECORDING, TRANSCRIBING, NETWORK_WEAK, HOST_CHANGED, MEETING_LOCKED, CALLING }
