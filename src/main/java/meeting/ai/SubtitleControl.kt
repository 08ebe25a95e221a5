/*
 * Subtitle operations a panel container must support. It applies a status, starts subtitles,
 * registers a listener, takes subtitle data and stop events, and refreshes the language, with an
 * option to change it.
 */
package meeting.ai

import subtitle.SubtitleManager

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MeetingSubtitleData

interface SubtitleControl {
    fun setSubtitleStatus(subtitleStatusData: InMeetingData.SubtitleStatusData)
    fun startSubtitle()
    fun setSubtitleListener(listener: SubtitleManager.SubtitleListener)
    fun onSubtitleData(subtitleData: MeetingSubtitleData)
    fun onSubtitleStopped()
    fun refreshSubtitleLanguage(isNeedChangeLanguage: Boolean)
}
