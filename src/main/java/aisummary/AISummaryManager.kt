/*
 * The meeting's AI summaries: a listener hears each summary through its callback.
 */
package aisummary

import com.ss.android.vc.entity.MeetingAISummaryData

object AISummaryManager {
    interface Listener {
        fun interface Callback {
            fun onSummary(data: MeetingAISummaryData?)
        }
    }
}
