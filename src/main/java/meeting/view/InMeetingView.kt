/*
 * Declares what the in-meeting UI must offer to the code that drives it: commands for view modes,
 * toolbar, sharing, roll call, focus, watermark and layout, plus state queries. It also receives
 * meeting events as a MeetingModel.MeetingEventListener. The nested InMeetingViewState adds a
 * second contract that reports meeting, sharing and layout state and hands out a ViewModeView
 * handler for each mode.
 */
package meeting.view

import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ShareType
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ViewMode
import com.ss.android.vc.meeting.module.viewmode.base.ViewModeView
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView

/**
 * 类描述：负责会中UI和用户交互
 */
interface InMeetingView : MvpView, MeetingModel.MeetingEventListener {
    /**
     * 全屏模式改变，切换ui
     */
    fun onFullScreenChanged()

    /**
     * 刷新与会人列表
     */
    fun refreshParticipantList()

    /**
     * 显示/隐藏 我自己的视频
     */
    fun setHideMe(isHideMe: Boolean)

    /**
     * 显示用户视频
     */
    fun showUserVideo(byteViewUser: ByteviewUser)


    /**
     * 展示会中工具栏
     */
    fun showMeetingControls()


    /**
     * 隐藏会中工具栏
     */
    fun hideMeetingControls()

    /**
     * 收到共享
     * @param isNewReceiveScreenShare
     */
    fun onReceiveScreenShare(isNewReceiveScreenShare: Boolean)


    /**
     * 自动切换view mode
     */
    fun updateViewMode()

    /**
     * 刷新水印
     */
    fun refreshWaterMark()

    /**
     * 切换 ViewMode
     *
     * @param mode viewMode
     * @param forceRefresh 是否强制刷新
     * @param uiSwitchThumbnail 是否切换缩略图布局
     * @param fromSwitchPanelClick 是否通过点击viewMode切换
     */
    fun switchViewMode(mode: ViewMode?, forceRefresh: Boolean = false, uiSwitchThumbnail: Boolean = false, fromSwitchPanelClick: Boolean = false): Boolean

    /**
     * dismiss加载进度
     */
    fun dismissLoading()

    /**
     * 当前是否演讲者模式
     *
     * @return 当前是否演讲者模式
     */
    val isSpeakerMode: Boolean


    /**
     * 开始聚焦
     */
    fun onFocusStart(byteViewUser: ByteviewUser, shouldUpdateModeBeforeFocus: Boolean = false)

    /**
     * 刷新工具栏
     */
    fun refreshToolbar()

    /**
     * 麦克风是否静音
     */
    val isAudioMuted: Boolean?

    /**
     * 显示rollcall
     */
    fun showRollCallPanel()

    /**
     * 关闭rollcall
     */
    fun hideRollCallPanel()

    /**
     * Nullable like isAudioMuted, isFocusEnabled and shareType, so callers must handle null.
     */
    val viewMode: ViewMode?


    /**
     * 是否开启焦点
     */
    val isFocusEnabled: Boolean?

    /**
     * @param rollCallUser
     * rollCall开始
     */
    fun onRollCallStart(rollCallUser: ByteviewUser)

    /**
     * 当前投屏类型
     */
    val shareType: ShareType?

    /**
     * 停止分享
     */
    fun onScreenShareStop()

    /**
     * 关闭focus面板
     */
    fun dismissFocusPanel()

    /**
     * Roll call 结束
     */
    fun onRollCallEnd(rollCallUser: ByteviewUser)

    val isThumbnailShown: Boolean

    /**
     * 强制刷新Layout
     */
    fun updateLayout()

    fun clearView()

    /**
     * Extends ViewStateCallback, so an implementer must also supply host, panel, camera, focus and
     * checked state and the change hooks, on top of the members below.
     */
    interface InMeetingViewState : MvpBaseModel, ViewStateCallback {
        val isMeetingActive: Boolean
        val isFocusMode: Boolean
        // Takes a plain Boolean. WaterMarkUtil.isWatermarkOpen returns Boolean?, so a caller must
        // resolve null before calling this.
        fun setWatermarkVisible(shouldShowWatermark: Boolean)

        /**
         * View 当前是否处于活动状态
         *
         * @return
         */
        fun isViewActive(): Boolean?

        /**
         * 当前是否有人共享屏幕
         *
         * @return 当前是否有人共享屏幕
         */
        val isSharing: Boolean
        val isSpeakerEnabled: Boolean
        // The return type is non-null, so an implementation must return a Participant for any user
        // passed in or throw.
        fun getParticipant(byteViewUser: ByteviewUser): Participant
        val isSelfMuted: Boolean
        // The return type is non-null, so every ViewMode passed in needs a handler.
        fun getViewModeHandler(viewMode: ViewMode): ViewModeView
        // Writes the state that isSharing above reads.
        fun setSharing(isSharing: Boolean)// 当前是否有人共享屏幕

        fun refreshView()
        // True while the participant list is showing.
        val isParticipantListOpen: Boolean // 与会人列表展示状态
        val isLayoutReady: Boolean
    }
}
