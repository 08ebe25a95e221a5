/*
 * The follow (shared document) view as other modules reach it: it hears the local user's
 * interpretation role change.
 */
package com.ss.android.vc.meeting.module.follow

import android.graphics.Matrix
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.follow.FollowGrootCellPayload
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.follow.common.CcmWhiteBoardState
import com.ss.android.vc.meeting.module.landscapefloater.LandscapeFloater
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.wb.adapter.view.WbRenderView
import whiteboard.WbClient

/**
 * setAudioMode has an empty default body, so an implementer must only supply
 * onSelfInterpretationRoleUpdate.
 */
interface FollowViewDependency {
    /**
     * Gets the local participant before and after the change; either side may be null.
     */
    fun onSelfInterpretationRoleUpdate(lastSelf: Participant?, currentSelf: Participant?)

    fun setAudioMode(audioMode: Int) {}

    /** What the follow helpers ask of the follow view: the meeting, the follow state and actions, and the panel around it. */
    interface FollowViewListener {
        fun getRootView(): ViewGroup
        fun getMeetingSource(): VideoChat.MeetingSource
        val videoChat: VideoChat?
        fun startFollow(url: String?, title: String?)
        /**
         * Nullable, so there are three answers; FollowRouter.shareEnabled, for one, is null while
         * the meeting has not said whether its features are on.
         */
        fun getShareEnabled(): Boolean?
        fun isOnlyHostCanShare(): Boolean
        fun isOnlyHostCanReplaceShare(): Boolean
        fun isShareAllowed(): Boolean
        fun isHostParticipant(): Boolean
        fun onScreenShareState()
        /**
         * checkFollowPermission in FollowViewControl hands this straight to hasFollowPermission;
         * FollowControl's method of this name gives an empty FollowInfo, never null, when no share
         * runs.
         */
        fun getFollowInfo(): FollowInfo
        fun showEndDialog()
        fun isLiveFeatureEnabled(): Boolean
        fun isFollowRunning(): Boolean
        fun isPcDisplayEnabled(): Boolean
        fun isPanelShowing(): Boolean
        fun setAlpha(alpha: Float)
        fun setTopBarAlpha(alpha: Float)
        fun setBottomBarAlpha(alpha: Float)
        fun createLandscapeFloater(): LandscapeFloater
        fun getPanelAlpha(): Float
        fun getDisplayMode(): DisplayMode
        fun refresh()
        fun loadAvatar(avatarKey: String?, userId: String?, userType: ParticipantType?, mPresenterIv: ImageView, width: Int, height: Int)
        /**
         * One flag here, while FollowControl.setAutoFollow also takes a showToast argument.
         */
        fun setAutoFollow(updateAutoFollow: Boolean)
        fun isAutoFollow(): Boolean
        fun onShareStarted()
        fun onFollowPause()
        fun onFollowEnded()
        fun onFollowRetry()
        fun onFollowClose()
        fun onFollowRestart()
        fun stopFollowing()
        fun setShareId(shareId: String?)
        fun renderImage(imageToken: String, crop: FloatArray?, matrix: Matrix?)
        /**
         * FollowControl's version returns null with no share, else meeting_id plus url and
         * share_id where those are set.
         */
        fun getFollowParams(): Map<String, String>?
        fun isFollowEnabledForMeeting(): Boolean
        /**
         * A listener added here is the one to pass to the matching remove call; the same holds for
         * the callback pair below.
         */
        fun addMeetingListener(listener: FollowModel.FollowModelListener)
        fun removeMeetingListener(listener: FollowModel.FollowModelListener)
        fun setRenderView(view: WbRenderView?)
        fun updateFollowInfo(newFollowInfo: FollowInfo?, isRefresh: Boolean)
        fun addMeetingCallback(listener: MeetingModel.MeetingEventListener)
        fun removeMeetingCallback(listener: MeetingModel.MeetingEventListener)
        fun isSharing(): Boolean
        fun isFollowPending(): Boolean
        /**
         * A false answer keeps checkFollowPermission from allowing follow and may make it show a
         * toast.
         */
        fun hasFollowPermission(followInfo: FollowInfo?): Boolean
        fun updateDocPermission(docPermissionNotice: VCNotice?)
        /**
         * In FollowControl a new copy each call, with empty fields when no share runs, so changing
         * it leaves the share untouched.
         */
        fun getFollowInfoSnapshot(): FollowInfo
        fun setWhiteBoardState(ccmWhiteBoardState: CcmWhiteBoardState?)
        fun getOnTheCallParticipants(): List<Participant>
        fun isFollowPanelVisible(): Boolean
        fun resumeFollow()
        fun getContainerView(): ViewGroup?
        fun observeStatus(fragment: Fragment, observe: (Int) -> Unit)
        /**
         * FollowControl creates its client once; later calls keep it, and it takes the render view
         * and whiteboard state set before.
         */
        fun initWbClient()
        fun canFollow(): Boolean
        /**
         * FollowControl keeps a payload only while sharing and when currentInfo has the running
         * share's id.
         */
        fun sendFollowPayload(currentInfo: FollowInfo?, payload: FollowGrootCellPayload, trigger: Boolean)
        fun isFollowActive(): Boolean
        fun clearFloatingWindow()
        /**
         * FollowControl's cached info outlives a stopped share, unlike getFollowInfo, which then
         * turns empty.
         */
        fun getCachedFollowInfo(): FollowInfo
        fun onFollowNotified()
        fun refreshFollowStatus(showToast: Boolean)
        fun getWbClient(): WbClient?
        fun onFollowStatusSynced(newFollowStatus: FollowStatus, newFollowInfo: FollowInfo?)
        fun isFullScreen(): Boolean
        fun getFollowUrl(): String?
        fun getViewMode(): ViewModeControl.ViewMode?
        fun onFinishFirstFrame()
        fun onFollowReady()
        fun onFollowShown()
        /**
         * FollowRouter keeps these keys in a set: adding a key twice keeps one, and removing an
         * absent key does nothing.
         */
        fun setReserving(reservedFor: String, isReserving: Boolean)
        fun setBottomBarShown(shown: Boolean)
        fun getBreakoutRoomInfo(): VCBreakoutRoomInfo?
    }
}
