/*
 * Stand-in for the analytics service's one-to-one call events: passes each to the EventReporter
 * stand-in, which keeps it.
 */
package com.ss.android.vc.statistics.event;

import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.statistics.event2.EventReporter;

public final class CallStatistics {
    private CallStatistics() {
    }

    public static void trackStartShareClick(VideoChat vc) {
        EventReporter.getInstance().track("vc_share_start_click", vc == null ? null : vc.getId(), "type=call");
    }

    public static void trackStopShareClick(VideoChat vc) {
        EventReporter.getInstance().track("vc_share_stop_click", vc == null ? null : vc.getId(), "type=call");
    }
}
