/*
 * Combines GalleryStateProvider and MeetingMvpView into the full context a gallery works against.
 * It gives access to the stream manager, session, meeting data and video chat, the participant
 * list and its tile views keyed by string, page state, and availability and subscription flags. It
 * also covers active-speaker listener registration, grid editing by drag, click and move, tips,
 * guides, tabs, refresh, layout requests and release.
 */
package com.ss.android.vc.meeting.module.gallery

import android.view.View
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.framework.meeting.rtcstream.StreamManagerGlobal
import com.ss.android.vc.meeting.model.MeetingData
import com.ss.android.vc.meeting.module.gridcontent.TriggerType
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.utils.ActiveSpeakerCalculator
import meeting.MeetingSession
import java.util.HashSet

interface GalleryContext : GalleryStateProvider, MeetingMvpView {
    fun getStreamManager(): StreamManagerGlobal
    fun getSession(): MeetingSession
    fun getMeetingData(): MeetingData
    fun getVideoChat(): VideoChat
    fun getParticipants(): List<Participant>
    fun getParticipantViews(): Map<String, GalleryParticipantView>
    fun isMeFirst(): Boolean?
    fun getCurrentPage(): Int?
    fun setPageCount(size: Int)
    fun isPageBusy(): Boolean
    fun isPageDragging(): Boolean
    /**
     * Availability and subscribability are each exposed as a getter and setter pair.
     */
    fun isAvailable(): Boolean
    fun setAvailable(avaliable: Boolean)
    fun isSubscribable(): Boolean
    fun setSubscribable(canSubscribe: Boolean)

    fun addActiveSpeakerListener(listener: ActiveSpeakerCalculator.ActiveSpeakerListener)

    fun removeActiveSpeakerListener(listener: ActiveSpeakerCalculator.ActiveSpeakerListener)

    fun resetScroll()

    /**
     * In one call, takes the new share join id (nullable) with a validity flag, the new
     * participant list, what triggered the change, the keys of newly entered participants and an
     * optional grid sort path id.
     */
    fun updateParticipantsState(
        newAsJoinId: String?,
        hasValidAS: Boolean,
        newParticipants: List<Participant>,
        triggerType: TriggerType,
        newEnterParticipants: HashSet<String>,
        gridSortPathID: String?
    )

    fun onDragStart(startPosition: Int)

    fun onDragEnd(endPosition: Int)

    fun onGridClick(srcPosition: Int)

    fun moveGrid(srcPosition: Int, targetPosition: Int)

    fun showTipsAt(anchor: View, isImmersed: Boolean)

    fun showGuideAt(anchor: View, isImmersed: Boolean)

    fun refresh()

    fun setTabsVisible(show : Boolean)

    fun hideTabs()

    fun showTabs()

    fun requestLayoutUpdate()

    fun release()
}
