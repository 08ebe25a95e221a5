/*
 * Stand-in for the analytics service's screen-share events: passes each to the EventReporter
 * stand-in, which keeps it.
 */
package com.ss.android.vc.statistics.event;

import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.statistics.event2.EventReporter;

public final class ShareStatistics {
    private ShareStatistics() {
    }

    public static void trackStartShareClick(VideoChat vc) {
        EventReporter.getInstance().track("vc_share_start_click", vc == null ? null : vc.getId(), "type=meet");
    }

    public static void trackStopShareClick(VideoChat vc) {
        EventReporter.getInstance().track("vc_share_stop_click", vc == null ? null : vc.getId(), "type=meet");
    }

    public static void trackShareAudio(VideoChat vc, boolean on) {
        EventReporter.getInstance().track("vc_share_audio", vc == null ? null : vc.getId(), "on=" + on);
    }
}
