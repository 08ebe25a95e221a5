/*
 * Gives reaction code one place to read meeting state and drive the bottom bar through the root
 * control. Each method makes a single lookup on a sub-control. Queries against the share and
 * stream controls return false when those controls are null, so callers get a plain Boolean.
 */
package com.ss.android.vc.meeting.module.reaction

import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.mvp.BaseMeetingModule

class ReactionStateHelper(rootControl: MeetingRootControl) : BaseMeetingModule(rootControl) {

    /**
     * Unlike isBottomBarVisible in ReactionRouter, this has no null fallback for the bottom bar
     * control.
     */
    fun isInBottomBar(): Boolean {
        return rootControl.getBottomBarControl().isInBottomBar()
    }

    fun isSharing(): Boolean {
        // Returns false both when no share control exists and when sharing is off.
        return rootControl.getShareControl()?.isSharing() ?: false
    }

    fun isMuted(): Boolean {
        return rootControl.getStreamControl()?.isMuted() ?: false
    }

    fun isCameraOn(): Boolean {
        return rootControl.getStreamControl()?.isCameraOn() ?: false
    }

    fun getVideoChatSetting(): VideoChatSetting {
        return rootControl.getSettingControl().getVideoChatSetting()
    }

    fun getBreakoutRoomInfo(): VCBreakoutRoomInfo {
        return rootControl.getMeetingInfo().getBreakoutRoomInfo()
    }

    fun isWebinarStarted(): Boolean {
        return rootControl.getMeetingInfo().isWebinarStarted()
    }

    fun isSketchOn2(): Boolean {
        return rootControl.getSketchControl().isSketchOn;
    }

    fun showBottomBarPanel() {
        rootControl.getBottomBarControl()?.showPanel();
    }

    /**
     * Always shows an empty memory text through the chat control.
     */
    fun clearInput(text: String) {
        rootControl.getChatControl().showMemoryText("")

    }

    fun setReactionCountFormat(reactionCountFormatStr: String) {
        rootControl.getBottomBarControl()?.setReactionCountFormat(reactionCountFormatStr)
    }

    /**
     * Defaults give show-only calls a null content and no reaction hand-up flag.
     */
    fun showNotify(
        show: Boolean,
        content: String? = null,
        hasReactionHandUpNotify: Boolean = false
    ) {
        rootControl.getBottomBarControl().showNotify(show, content, hasReactionHandUpNotify);
    }

    /**
     * Each flag is nullable and is passed unchanged to the bottom bar control.
     */
    fun updateNotifications(
        hasLobbyNotify: Boolean?,
        hasHandUpNotify: Boolean?,
        hasReactionHandUpNotify: Boolean?,
        hasLocalRecordingRequestNotify: Boolean?
    ) {
        rootControl.getBottomBarControl().updateNotifications(
            hasLobbyNotify,
            hasHandUpNotify,
            hasReactionHandUpNotify,
            hasLocalRecordingRequestNotify
        );

    }
}
