/*
 * The meeting's subtitles: SubtitleListener hears each subtitle as it arrives.
 */
package subtitle

import com.ss.android.vc.entity.MeetingSubtitleData

class SubtitleManager {
    interface SubtitleListener {
        fun onSubtitle(data: MeetingSubtitleData)
    }
}
