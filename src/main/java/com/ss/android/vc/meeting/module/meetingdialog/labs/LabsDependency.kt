/*
 * What the labs (effects and background) dialog needs from the meeting: preview, rendering,
 * effects and the meeting's identity.
 */
package com.ss.android.vc.meeting.module.meetingdialog.labs

import android.view.View
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.model.MeetingStatus
import com.ss.android.vc.statistics.event.MeetingEventRepo

/**
 * This is implemented by the meeting side and handed to LabsDialog or LabsPadDialog. LabsDialog
 * calls startPreview when shown and stopPreview when dismissed, and its rows call
 * enableBackgroundBlur and setMirrorSwitchOn. LabsPadDialog.reshow swaps in a new dependency
 * before showing again.
 */
interface LabsDependency {
    fun updateEffectToken(tokenStr: String)
    fun startPreview()
    fun isLocalVideoMuted(): Boolean
    fun getParticipantRole(): ParticipantRole?
    fun setMirrorSwitchOn(isMirrorSwitchOn: Boolean)
    fun applyEffect(resPath: String?, resId: String?, panel: String?, category: String?, tagNums: Int, params: IntArray?, tags: Array<String>?, effectType: Int, contextId: String?)
    fun getMeetingStatus(): MeetingStatus?
    fun cancelEffect(panel: String?)
    fun createRenderView(useSurface: Boolean): View?
    fun getMeetingSource(): VideoChat.MeetingSource?
    fun isRoomsConnected(): Boolean
    fun enableBackgroundBlur(enabled: Boolean)
    fun getCreatingId(): String?
    fun getEventRepo(): MeetingEventRepo?
    fun getVideoChat(): VideoChat?
    fun setBackgroundImage(name: String?)
    /**
     * LabsDialog calls this from onDismissed, which ends the preview that show started.
     */
    fun stopPreview()
    fun unbindRenderView(view: View)
    fun bindRenderView(view: View)
    fun getUserId(): String?
}
