/*
 * Declares what a screen-share controller offers its view layer: starting, pausing and stopping a
 * share, reporting who shares and with which type, listener registration, and orientation hints.
 * It also holds the audio-share flag, with its permission request and capture calls. The nested
 * HostContext is the model side, adding the activity, meeting-info updates and host-join detection
 * to the HostShareScreenActions callbacks.
 */
package com.ss.android.vc.meeting.module.hostsharescreen

import android.app.Activity
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.meeting.module.orientation.ScreenOrientationHelper
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView

/**
 * @Description: 屏幕共享 frame 控制
 */
interface HostShareScreenControl : MvpView {
    interface HostContext : MvpBaseModel, HostShareScreenActions {
        /**
         * Activity
         */
        val activity: Activity

        /**
         * 更新入会信息
         * @param meetingInfo
         */
        fun updateMeetingInfo(meetingInfo: VideoChatInMeetingInfo)

        /**
         * [主持人入会]
         * 是否是（请求）主持人入会
         */
        fun isHostInMeeting(): Boolean
    }

    /**
     * 设置共享帧率
     * @param fps
     */
    fun setShareFps(fps: Int)

    /**
     * 开始屏幕共享
     */
    fun startScreenShare()

    /**
     * 停止共享
     */
    fun stopScreenShare()

    /**
     * 暂停共享
     */
    fun pauseScreenShare()

    /**
     * 是否正在共享
     */
    fun isSharing(): Boolean

    /** The grid's page was refreshed. */
    fun onPageRefresh() {}

    /**
     * 获取共享人 userId
     */
    fun getSharingUserId(): String?

    /**
     * 获取正在共享的类型：镜像、采集
     */
    fun getShareType(): Int

    /**
     * 添加屏幕共享状态监听
     */
    fun addShareListener(listener: HostShareScreenListener)

    /**
     * 移除屏幕共享状态监听
     */
    fun removeShareListener(listener: HostShareScreenListener)

    fun setScreenSharedData(screenSharedData: InMeetingData.ScreenSharedData?)

    /**
     * 设置 全局的 屏幕横竖屏方向帮助类
     * @param helper
     */
    fun setOrientationHelper(helper: ScreenOrientationHelper)

    /**
     * The prompt's start button calls this before recording its click statistics.
     */
    fun confirmStartShare()

    fun stopShare() = stopScreenShare()

    fun dismiss()

    /**
     * 同步共享状态到 View
     */
    fun onShareStarted()

    /**
     * 共享状态改变
     */
    fun onSharingChanged(isSharing: Boolean, isOwn: Boolean)

    /**
     * 设备横竖屏方向
     */
    fun setLandscape(isLandscape: Boolean)

    /**
     * bindAudioSwitch reads this for the switch's initial state, and the switch setter writes the
     * permission result, so it holds whether audio should be shared.
     */
    fun getShareAudioEnabled(): Boolean

    fun setShareAudioEnabled(isShareAudio: Boolean)

    fun setShareAudio(isChecked: Boolean, onPermission: (needShare: Boolean) -> Unit)

    fun canShareAudio(): Boolean

    /**
     * The callback receives whether permission was granted, and the prompt passes that value
     * straight to its setter.
     */
    fun requestAudioPermission(permissionCallback: (needShare: Boolean) -> Unit)

    fun startAudioCapture()

    fun stopAudioCapture()
}
