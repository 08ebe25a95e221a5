/*
 * Declares the screen-share view contract and the presenter that drives it. The view reacts to
 * orientation, exposes its content and status views, and hides its prompt text. The presenter
 * supplies the meeting, video chat and bottom bar, together with the permission and sharing state.
 * It also offers actions to start, hide, refresh or ask for permission, where isAutoShare marks
 * the stub's first entry so sharing starts once automatically.
 */
package com.ss.android.vc.meeting.module.hostsharescreen

import android.view.View
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.framework.ui.immersed.ImmersedHeight
import com.ss.android.vc.framework.ui.immersed.ImmersedView
import com.ss.android.vc.meeting.module.bottombar.BottomBar
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.mvpBase.BaseView
import sharecontent.ShareContentView
import meeting.MeetingSession

/**
 * @Description: 屏幕共享 view
 */
interface HostShareScreenView : BaseView, ImmersedView {
    /**
     * Extends MeetingMvpView, so any presenter implementation is also a meeting MVP view.
     */
    interface HostShareScreenPresenter : MeetingMvpView {
        /**
         * 最小化 view
         */
        fun hideShareScreen()

        /**
         * @return get 屏幕bottombar
         */
        val bottomBar: BottomBar?

        /**
         * 是否是Stub第一次初始化进入
         * 第一次自动 开始共享
         */
        var isAutoShare: Boolean

        /**
         * startShareScreen
         * 开始共享
         */
        fun startShare()

        /**
         * @return get VideoChat
         */
        val videoChat: VideoChat?

        /**
         * @return 当前会议
         */
        val meeting: MeetingSession?

        /**
         * @return 是否允许打开屏幕共享, 受权限管理
         */
        val isShareAllowed: Boolean

        /**
         * @return 判断自己是否为共享人
         */
        val isSharingOwner: Boolean

        /**
         * @return 是否正在共享(自己或者他人都算)
         */
        val isSharing: Boolean

        /**
         * 显示权限弹出框
         */
        fun showPermissionDialog()

        /**
         * 刷新共享状态
         * 第一次自动 开始共享 & 主持人入会不走该方法
         */
        fun refreshState()
    }

    fun onOrientation(isLandscape: Boolean, isRotate: Boolean)

    fun getContentView(): View?
    fun setImmersedHeight(height: ImmersedHeight?)

    /**
     * 隐藏提示共享文案
     */
    fun hidePrompt()

    fun getStatusBar(): ShareContentView?
}
