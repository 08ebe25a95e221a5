/*
 * Where a ringing hold on the media mutex stands.
 */
package com.ss.android.vc.common.media;

public enum OccupyState {
    IDLE, OCCUPY_START, OCCUPYING, OCCUPIED
}
