/*
 * Declares presenter hooks for status bar clicks and for starting and stopping refreshes.
 * isPresenterReady tells whether it can take those calls yet.
 */
package com.ss.android.vc.meeting.module.topbar.statusbar

import com.ss.android.vc.mvpBase.BaseView

/**
 * 该页面维护statusBar外部业务的内容，如：开启和关闭chat、录制、翻译、插值等
 */
interface StatusBarPresenter : BaseView {
    val isPresenterReady: Boolean

    fun onLockClicked()

    fun onTranscribeClicked()

    fun onRecordClicked()

    fun onMinutesToggled()

    fun isLiveEnabled(): Boolean

    fun onPresenterDetached()

    fun onStartRefresh()

    fun onStopRefresh()

    fun refreshPanel()
}
