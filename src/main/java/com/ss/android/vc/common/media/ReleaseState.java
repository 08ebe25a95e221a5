/*
 * Where the release of a ringing hold stands.
 */
package com.ss.android.vc.common.media;

public enum ReleaseState {
    IDLE, SHOULD_RELEASE, RELEASING
}
