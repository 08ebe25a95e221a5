/*
 * Lists the meeting state the gallery reads and the actions it sends back. The state covers the
 * active and host users, view mode, recording, page and screen locks, sharing and audio. The
 * actions cover connect-state listener registration and callbacks for click, hide, grid entry and
 * page refresh.
 */
package com.ss.android.vc.meeting.module.gallery

import app.participant.ParticipantStateListener
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import share.ShareViewModel

interface GalleryStateProvider {
    fun getActiveUser(): ByteviewUser?
    fun getHostUser(): ByteviewUser?
    fun getViewMode(): ViewModeControl.ViewMode
    fun isGridViewEnabled(): Boolean
    /**
     * Several flags here return Boolean? rather than Boolean, so each caller must choose a value
     * for the null case.
     */
    fun isHostIgnored(): Boolean?
    fun isRecording(): Boolean
    fun isPageLocked(): Boolean
    fun isRollCallEnabled(): Boolean
    fun getMeetingState(): ShareViewModel
    fun isSharing(): Boolean?
    fun isCustomOrderEnabled(): Boolean
    fun isAudioEnabled(): Boolean?
    fun isSpeakerMode(): Boolean
    fun isScreenLocked(): Boolean
    fun isTopBarVisible(): Boolean
    fun isSpeakingEnabled(): Boolean
    fun getActiveRtcJoinId(): String?
    fun addConnectStateListener(listener: ConnectStateListener)
    fun removeConnectStateListener(listener: ConnectStateListener)
    fun onParticipantClick(participant: Participant, listener: ParticipantStateListener)
    fun onGalleryHidden()
    fun onEnterGridView()
    fun onPageRefresh()
}
