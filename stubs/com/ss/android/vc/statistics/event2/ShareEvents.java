/*
 * Stand-in for the analytics of the share panel: reports share clicks and panel views to the
 * tracker, which keeps them.
 */
package com.ss.android.vc.statistics.event2;

import com.ss.android.vc.entity.VcDoc;
import com.ss.android.vc.meeting.module.follow.share.desktop.ShareContentViewHolder;

import meeting.MeetingSession;

public final class ShareEvents {
    private ShareEvents() {
    }

    public static void reportShareClick(MeetingSession session, String clickName, int rank, VcDoc doc,
            ShareContentViewHolder.SharePanelSource source, boolean isFileMeetingRelated) {
        EventReporter.getInstance().track("vc_meeting_sharewindow_click", session,
                "click=" + clickName + ",rank=" + rank + ",doc=" + doc.getDocToken() + ",source=" + source + ",related=" + isFileMeetingRelated);
    }

    public static void reportPanelEvent(MeetingSession session) {
        EventReporter.getInstance().track("vc_meeting_sharewindow_view", session, "");
    }
}
