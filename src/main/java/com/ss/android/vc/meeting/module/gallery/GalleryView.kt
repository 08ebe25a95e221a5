/*
 * Declares the view contract for a meeting gallery of participant tiles. GalleryView looks up
 * participants and their tiles by position or by key, and reports whether the gallery is visible
 * and whether sharing or the speaker view is active. It also takes ordering updates and receives
 * follow-model callbacks through its FollowModelListener supertype. The nested GalleryChildView
 * repeats many of the same display and lifecycle calls, such as alpha, hide-me, enter and exit,
 * top bar, layout and release, with the same signatures.
 */
package com.ss.android.vc.meeting.module.gallery

import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.module.multi.customPariticipantOrder.CustomGridOrderControl
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView

interface GalleryView : MvpView, FollowModel.FollowModelListener {
    fun setAlpha(alpha: Float)
    fun setHideMe(isHideMe: Boolean)
    fun setHasActiveSpeaker(has: Boolean)
    fun onParticipantLeft(key: String)
    /**
     * getParticipant and getParticipantViewAt take the index this returns and map it back to the
     * participant or its tile view.
     */
    fun getParticipantIndex(participant: Participant): Int
    fun getParticipantViewAt(pos: Int): GalleryParticipantView
    fun getParticipant(pos: Int): Participant
    fun getParticipantView(participantKey: String): GalleryParticipantView
    fun getParticipants(): List<Participant>
    fun isSharingJoinId(asRtcJoinId: String): Boolean
    fun onEnterGallery()
    fun onExitGallery()
    fun isGalleryVisible(): Boolean
    fun isSharingActive(): Boolean
    fun isSpeakerViewActive(): Boolean
    fun setPortraitMode(isPortraitMode : Boolean)

    interface GalleryChildView : MvpBaseModel {
        fun refreshPage()
        fun onVideoSizeChanged(isLocal: Boolean, rtcJoinId: String, width: Int, height: Int, rfps: Int)
        fun setRollCallUser(newRollCallUser: ByteviewUser?)
        fun onParticipantLeft(key: String)
        fun isGalleryVisible(): Boolean
        fun onEnterGallery()
        fun onExitGallery()
        fun setAlpha(alpha: Float)
        fun setTopBarOpen(isOpen: Boolean)
        fun setHideMe(isHideMe: Boolean)
        fun updateLayout(needChangeLayout: Boolean)
        fun setHasActiveSpeaker(has: Boolean)
        fun updateScreenName(name: String?)
        fun resetLayout()
        fun clearSelection()
        fun release()
    }

    fun getSelectedIndex(): Int
    fun isPageVisible() : Boolean
    fun getCurrentPage() : Int
    fun resetLayout()
    fun clearSelection()
    fun updateLayout(needChangeLayout: Boolean)
    fun setRollCallUser(newRollCallUser: ByteviewUser?)
    fun updateScreenName(name: String?)
    fun setTopBarOpen(isOpen: Boolean)
    fun isAudioOnly() : Boolean
    fun release()
    /**
     * Takes a list that is already sorted, plus whether a valid share exists and that share's RTC
     * join id, so the sharing tile can be placed. A force flag and the source type of the order
     * travel with the update.
     */
    fun updateOrder(sortedParticipants: List<Participant>, hasValidAS: Boolean, asRtcJoinId: String, forceRefresh : Boolean, type : CustomGridOrderControl.CustomOrderFromType)
}
