/*
 * Declares the view side of the in-meeting status bar in an MVP split. Callers push state into it
 * through update methods and read back display facts such as the alpha value and which indicators
 * are shown. Several updates carry a byRefreshStatus flag, which separates a periodic status
 * refresh from a direct state change. That flag defaults to false where a default is given.
 * updateMyAIStatus also takes a forceUpdate flag that defaults to false.
 */
package com.ss.android.vc.meeting.module.topbar.statusbar

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.meeting.module.topbar.TopBarControl
import com.ss.android.vc.mvpBase.MvpView

/**
 * 此页面维护会中状态栏的视图
 */
interface StatusBarView : MvpView {
    /**
     * 多语言维护
     *
     * @param languageType
     */
    fun updateLanguageType(languageType: LanguageType?)

    /**
     * 横竖屏维护
     *
     * @param showFullScreen
     */
    fun updateFullScreenStatus(showFullScreen: Boolean)

    /**
     * 网络状态维护
     *
     * @param isShow
     * @param networkIconType
     */
    fun updateNetworkIcon(isShow: Boolean, networkIconType: TopBarControl.NetworkIconType?)

    /**
     * 倒计时状态维护
     *
     * @param byRefreshStatus
     */
    fun updateCountDownInfo(byRefreshStatus: Boolean = false)

    /**
     * 转录状态维护
     *
     * @param transcribeStatus
     * @param byRefreshStatus
     */
    fun updateTranscribeStatus(
        transcribeStatus: InMeetingData.TranscribeStatusData.Status?,
        byRefreshStatus: Boolean
    )

    /**
     * 录制状态维护
     *
     * @param recordingStatus
     * @param byRefreshStatus
     */
    fun updateRecordingStatus(
        recordingStatus: InMeetingData.RecordMeetingData.RecordingStatus?,
        byRefreshStatus: Boolean
    )

    /**
     * 直播状态维护
     *
     * @param isLiving
     * @param byRefreshStatus
     */
    fun updateIsLiving(isLiving: Boolean, byRefreshStatus: Boolean = false)

    /**
     * 计时器状态维护
     *
     * @param duration
     */
    fun updateDuration(duration: Long?)

    /**
     * Takes the audience count as a non-null Int. A caller with no known count must resolve it to
     * a number before calling.
     */
    fun updateAudienceCount(audienceCount: Int)

    /**
     * Declared as a function, unlike the read-backs below such as topBarAlpha, which are
     * properties. Implementations must therefore override it with fun, not val.
     */
    fun getAudienceCount(): Int

    /**
     * 获取视图alpha值
     *
     * @return
     */
    val topBarAlpha: Float

    /**
     * 获取当前的是否在录制
     *
     * @return
     */
    val isRecordingShown: Boolean

    /**
     * 状态栏是否正在展示计时
     *
     * @return
     */
    val isMinutesShown: Boolean

    /**
     * 我的AI是否正在监听
     *
     * @return
     */
    fun isMinutesVisible(): Boolean

    /**
     * 更新状态栏我的AI状态
     *
     * @param isListening 是否监听中
     * @param needShowNewMyAISummary 是否展示新的说明文案
     * @param byRefreshStatus 是不是被状态刷新触发的更新
     * @param forceUpdate 是否强制更新
     */
    fun updateMyAIStatus(
        isListening: Boolean,
        needShowNewMyAISummary: Boolean,
        byRefreshStatus: Boolean,
        forceUpdate: Boolean = false
    )
}
