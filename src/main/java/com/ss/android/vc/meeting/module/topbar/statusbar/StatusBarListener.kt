/*
 * Declares the model side of the status bar, through which other meeting modules push state in.
 * This covers a StatusBarLiveData binding plus setters for each indicator and for orientation and
 * network display. It extends MvpBaseModel and so fills the model role of the same MVP split whose
 * view role StatusBarView declares. The members at the end expose state back out and accept the
 * one user action handled here.
 */
package com.ss.android.vc.meeting.module.topbar.statusbar

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.meeting.module.topbar.TopBarControl
import com.ss.android.vc.mvpBase.MvpBaseModel

/**
 * 该页面定义了外部模块维护状态栏定义的数据接口，以及状态栏其他逻辑接口
 */
interface StatusBarListener : MvpBaseModel {
    /**
     * 设置状态栏数据
     * @param liveData
     */
    fun bindLiveData(liveData: StatusBarLiveData)

    /**
     * 会议锁定状态变化
     * @param isLocked
     */
    fun updateLockState(isLocked: Boolean)

    /**
     * 设置转录状态
     * @param transcribeStatus
     */
    fun showTranscribeStatus(transcribeStatus: InMeetingData.TranscribeStatusData.Status)

    /**
     * 设置录屏状态
     * @param recordingStatus
     */
    fun showRecordingStatus(recordingStatus: InMeetingData.RecordMeetingData.RecordingStatus)

    /**
     * 设置妙记状态
     * @param isMinutesOn
     * @param minutesSeqId
     */
    fun updateMinutesState(isMinutesOn: Boolean, minutesSeqId: String)

    /**
     * 刷新我的AI状态
     * @param isListening
     */
    fun updateListeningState(isListening: Boolean)

    /**
     * 设置传译状态
     * @param isInterpretationOn
     */
    fun updateInterpretationState(isInterpretationOn: Boolean)

    /**
     * host数据变更，更新观看直播的人数
     * @param audienceNum
     */
    fun updateAudienceNum(audienceNum: Int)

    /**
     * 计时显示逻辑
     * @param duration
     */
    fun updateDuration(duration: Long?)

    /**
     * 设置多语言内容翻译
     * @param languageType
     */
    fun showLanguageType(languageType: LanguageType?)

    /**
     * 进入横屏
     * @param fullscreen
     */
    fun updateFullScreen(fullscreen: Boolean)

    /**
     * 网络情况展示处理
     * @param isShow
     * @param networkIconType
     */
    fun updateNetworkIconState(isShow: Boolean, networkIconType: TopBarControl.NetworkIconType)

    /**
     * 隐藏网络状态
     */
    fun hideNetworkIcon()

    /**
     * 控制倒计时展示
     */
    fun updateShowState(isShow: Boolean)

    /**
     * These are read-only vals, so implementations may compute each one on every read instead of
     * storing it.
     */
    fun isCaptionShown(): Boolean

    /**
     * This is a Float scale factor, kept apart from StatusBarView.topBarAlpha, which reports
     * transparency.
     */
    fun getTopBarScale(): Float

    fun isMinutesOpened(): Boolean

    fun isRecordingNotified(): Boolean

    /**
     * This is the only user-action entry in this interface; every other member either pushes state
     * in or reads it out.
     */
    fun onMinutesClicked()

    /**
     * Exposed next to onMinutesClicked so a caller can check availability before routing a click
     * here.
     */
    fun isMinutesEnabled(): Boolean
}
