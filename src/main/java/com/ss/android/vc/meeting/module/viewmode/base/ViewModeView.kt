/*
 * Declares the callbacks a view-mode view receives about the focus user, the active speaker, share
 * state and view-mode switches. Most have empty default bodies, so an implementation overrides
 * only what it uses. showOrUpdateView and switchViewMode have no default and must be implemented.
 */
package com.ss.android.vc.meeting.module.viewmode.base

import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.mvpBase.BaseView

interface ViewModeView : BaseView {
    /**
     * 更新FocusUser 结果
     */
    fun onFocusUserChanged(focusUser: ByteviewUser?) {

    }
    /**
     * Speaker变化
     */
    fun onSpeakerChanged(focusUser: ByteviewUser?) {

    }

    /**
     * 手动设置Focus User
     */
    fun setFocusUser(focusUser: ByteviewUser?) {

    }

    /**
     * 设置是否隐藏View
     */
    fun setSelfHidden(isHideMe: Boolean) {

    }

    /**
     * Takes no parameters, so the type of the share that ended is not passed; an implementer that
     * needs it must track it itself.
     */
    fun onShareEnded() {

    }

    /**
     * 显示或更新视图
     * @param isFromShareStart 是否从共享开始触发, 默认值false
     * @param newShareType
     * @param forceSetMainWindowType 是否强制设置主窗口类型
     * @param showASInMainWindow 是否在主窗口类型为列表时有显示辅助窗口的必要
     */
    fun showOrUpdateView(isFromShareStart: Boolean = false, newShareType: ViewModeControl.ShareType = ViewModeControl.ShareType.NONE, forceSetMainWindowType: Boolean = false, showASInMainWindow: Boolean = false)

    /**
     * viewmode 切换到新的viewmode
     */
    fun switchViewMode(targetViewMode: ViewModeControl.ViewMode)

    /**
     * 清理视图
     */
    fun onViewCleared() {

    }

    /**
     * ViewMode切换前回调
     */
    fun onPreViewModeChanged(preMode: ViewModeControl.ViewMode) {}

    /**
     * The default does nothing, so a view that ignores share-type changes keeps its current
     * layout.
     */
    fun onShareTypeChanged(shareType: ViewModeControl.ShareType) {

    }
}
