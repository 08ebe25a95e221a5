/*
 * Where the meeting's audio plays: speaker, earpiece, headset or Bluetooth.
 */
package com.ss.android.vc.module.inmeeting.controlpanel.repo;

public enum ReceiverType { SPEAKER, EARPIECE, HEADSET, BLUETOOTH }
