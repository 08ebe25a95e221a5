/*
 * Marker for a service a session facade builds on request.
 */
package com.ss.android.vc.meeting.module.mvptemp;

public interface IConstructionConfig {
}
