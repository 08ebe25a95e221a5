/*
 * A row of the share panel; SharePanelSource says which panel list the row came from.
 */
package com.ss.android.vc.meeting.module.follow.share.desktop;

public class ShareContentViewHolder {
    public enum SharePanelSource { RECENT, SEARCH, MEETING_RELATED }
}
