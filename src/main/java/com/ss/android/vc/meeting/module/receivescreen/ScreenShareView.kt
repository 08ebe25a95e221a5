/*
 * Declares the contract between the screen-share UI and its model. ScreenShareView receives share
 * changes and answers sketch, whiteboard, follow and sharing queries. The nested
 * ScreenShareViewListener, an MvpBaseModel, takes requests back from the view, such as stream
 * subscription by RTC join ID, sketch panel control, saving the sketch and ending a share.
 */
package com.ss.android.vc.meeting.module.receivescreen

import android.view.View

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.meeting.framework.meeting.rtcstream.StreamSpec

import kotlin.Pair

import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView

interface ScreenShareView : MvpView {

    /**
     * 共享屏幕变更
     *
     * @param isNewSelfSharing 是否是自己分享
     */
    fun onScreenShareChanged(isNewSelfSharing: Boolean, screenSharedData: InMeetingData.ScreenSharedData?)

    /**
     * 是否允许加载分享屏幕相关UI
     */
    fun isScreenShareEnabled(): Boolean

    /**
     * 结束本人共享
     * @param forceEnd 是否强制结束
     */
    fun endSharing(forceEnd: Boolean)

    /**
     * 更新分享屏幕的流
     */
    fun updateScreenStreamSubscribe(isReceiveScreenShare: Boolean, ssView: View?, rtcJoinId: String? = null, scene: StreamSpec.Scene = StreamSpec.Scene.UNKNOWN)

    /**
     * 通知当前的共享内容
     */
    fun onScreenSharedDataUpdated(screenSharedData: InMeetingData.ScreenSharedData?)

    /**
     * The listener declares the same signature, so a follow change can be passed straight through.
     */
    fun onScreenShareFollowChanged(isOpen: Boolean, screenSharedData: InMeetingData.ScreenSharedData?)

    /**
     * 设置画笔是否可用
     */
    fun setSketchEnabled(isEnabled: Boolean)

    /**
     * 是否正在画
     */
    fun isSketchActive(): Boolean

    /**
     * 清除画笔
     */
    fun clearSketch()

    fun isSharing(): Boolean

    fun isSketchVisible(): Boolean

    fun onSketchClosed()

    /**
     * The image arrives through the callback rather than as a return value, and the callback may
     * receive null.
     */
    fun requestSketchImage(handle: (base64Image: String?) -> Unit)

    fun saveSketchAndScreen()

    /**
     * 是否是白板模式
     */
    fun isWhiteboardMode() : Boolean
    fun isFollowMode() : Boolean

    /**
     * As an MvpBaseModel, this is the model side that the view calls back into.
     */
    interface ScreenShareViewListener : MvpBaseModel {
        /**
         * 屏幕共享数据更新
         */
        fun onScreenSharedDataReceived(screenSharedData: InMeetingData.ScreenSharedData?)

        /**
         * 订阅用户 rtc ID
         */
        fun subscribeRtcJoinId(rtcJoinId: String)

        /**
         * 获取画笔当前的状态
         */
        fun getSketchEnabled(): Boolean?

        /**
         * 设置画笔是否打开
         */
        fun setSketchEnabled(isEnabled: Boolean)

        /**
         * 清理画笔
         */
        fun clearSketch()

        fun showSketchPanel()

        fun closeSketchPanel()

        fun resetSketch()


        /**
         * Counterpart of subscribeRtcJoinId, taking the same join ID string.
         */
        fun unsubscribeRtcJoinId(rtcJoinId: String)

        /**
         * 结束共享
         */
        fun endSharing(isRightNow: Boolean)

        fun onScreenShareFollowChanged(isOpen: Boolean, screenSharedData: InMeetingData.ScreenSharedData?)


        /**
         * Returns two Ints as a Pair, which callers read by position.
         */
        fun getSketchViewport(): Pair<Int, Int>

        fun saveSketchAndScreen()

        /**
         * Counterpart of onSketchStarted.
         */
        fun onSketchEnded()

        fun onSketchStarted()
    }

}
