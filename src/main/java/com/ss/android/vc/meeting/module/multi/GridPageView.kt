/*
 * One page of the participant grid: the view that holds that page's video cells, with the last
 * video size each RTC join reported.
 */
package com.ss.android.vc.meeting.module.multi

import android.content.Context
import android.widget.FrameLayout

class GridPageView(context: Context) : FrameLayout(context) {
    val videoSizes = HashMap<String, Pair<Int, Int>>()

    fun updateVideoSize(isLocal: Boolean, rtcJoinId: String, width: Int, height: Int, rfps: Int) {
        videoSizes[rtcJoinId] = width to height
    }
}
