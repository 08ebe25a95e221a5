/*
 * A participant's request to live-stream the meeting, as the host receives it.
 */
package com.ss.android.vc.meeting.module.livestream;

public class HostReceiveLivingRequestData {
}
