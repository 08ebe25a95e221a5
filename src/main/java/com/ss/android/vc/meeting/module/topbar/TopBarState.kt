/*
 * Read-only helpers over rootControl for the top bar, plus one toggle; each method asks a single
 * sub-control for its state. Controls reached through a safe call may be absent. In that case the
 * Boolean queries answer false, while getWhiteboardInfo and isInFloatingWindow return null.
 * It is also the TopBarPresenter other modules find: the call-me audio mode it is told, and the
 * view mode and focus of the meeting's share content.
 */
package com.ss.android.vc.meeting.module.topbar

import android.app.Activity
import android.view.View
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import com.ss.android.vc.meeting.module.mvp.BaseMeetingModule
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.meeting.module.bottombar.UnreadCount
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

open class TopBarState(rootControl: MeetingRootControl) : BaseMeetingModule(rootControl), TopBarPresenter {
    private var audioMode = 0

    // 切换笔记面板的显示状态
    fun openNotes() {
        // Reads the current visibility and sets its opposite, so calling this twice restores the
        // original state.
        rootControl.notesControl.setNotesVisible(!rootControl.notesControl.isNotesVisible())
    }

    fun isTranscribing(): Boolean {
        // Answers from the meeting's transcription status, and gives false when it is null.
        return rootControl.transcribeStatus?.isTranscribing() ?: false
    }

    fun getParticipantLimit(): Int {
        return rootControl.meetingStateControl.getParticipantLimit()
    }

    fun getBreakoutInfo(): VCBreakoutRoomInfo {
        return rootControl.breakoutRoomControl.getBreakoutRoomInfo()
    }

    fun getWeakNetworkStrategy(): WeakNetworkStrategy.NetworkState? {
        return rootControl.meetingStateControl.getWeakNetworkState()
    }

    fun getWhiteboardInfo(): WhiteboardInfo? {
        return rootControl.whiteboardControl?.getWhiteboardInfo()
    }

    fun isWhiteboardSharing(): Boolean {
        // True only when whiteboardControl exists and reports both showing and sharing;
        // isSketchChanged below likewise needs both in-sketch and a changed sketch.
        return (rootControl.whiteboardControl?.isWhiteboardShowing() ?: false) && (rootControl.whiteboardControl?.isSharingWhiteboard() ?: false)
    }

    fun isRecordingAllowed(): Boolean {
        return rootControl.breakoutRoomControl.isRecordingAllowed()
    }

    fun isSketchChanged(): Boolean {
        return ((rootControl.sketchControl?.isInSketch() ?: false)
                && (rootControl.sketchControl?.saveSketchHasChanged() ?: false))
    }

    fun isSpeakerViewEnabled(): Boolean {
        return rootControl.speakerViewControl.isSpeakerViewEnabled()
    }

    fun isInFloatingWindow(activity: Activity): Boolean? {
        return rootControl.floatWindowControl?.isInFloatingWindow(activity)
    }

    override fun setAudioMode(mode: Int) {
        audioMode = mode
    }

    override fun getAudioMode(): Int = audioMode

    override val isInFocusMode: Boolean
        get() = rootControl.session.shareContentState.inFocus

    override fun getViewMode(): ViewModeControl.ViewMode = rootControl.session.shareContentState.viewMode

    // No module calls these on the top bar, and the screen has no top bar view for them to change.
    override fun bindActionMore(actionMore: View) {}
    override fun openPanel() {}
    override fun closePanel() {}
    override fun updateUnreadCount(unreadCount: UnreadCount) {}
    override fun clearTopics() {}
    override fun showNetworkBanner() {}
    override fun onRoomSwapStart(originId: String?, dstId: String?) {}
    override fun onRoomSwapEnd(originId: String?, dstId: String?) {}
}
