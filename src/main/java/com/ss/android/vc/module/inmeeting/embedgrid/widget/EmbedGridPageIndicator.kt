/*
 * The page dots of an embedded grid: the grid page indicator in the embed indicator container.
 */
package com.ss.android.vc.module.inmeeting.embedgrid.widget

import android.view.View
import com.ss.android.vc.meeting.module.gridcontent.widget.GridPageIndicator
import meeting.MeetingSession

class EmbedGridPageIndicator(container: View, meeting: MeetingSession) : GridPageIndicator(container, meeting)
