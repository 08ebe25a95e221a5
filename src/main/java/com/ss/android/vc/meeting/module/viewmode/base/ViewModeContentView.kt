/*
 * Defines what the view-mode layer may ask of the in-meeting share content. It covers queries on
 * share state and meeting modes, and commands that create, lay out, resize, show and destroy
 * content views. Most commands take a nullable ShareType, so one implementation serves every kind
 * of share. Several queries return Boolean?, so callers must pick their own default for null.
 */
package com.ss.android.vc.meeting.module.viewmode.base

import android.view.View
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedHeight
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import app.participant.ParticipantStateListener
import meeting.MeetingSession
import sharecontent.ShareContentView
import share.ShareViewModel

interface ViewModeContentView: MeetingMvpView {

    /**
     * Unlike several other queries here, the share and mode checks return a non-null Boolean.
     */
    fun isAnyShareActive(): Boolean

    fun isLocalShareActive(): Boolean

    fun setMuteOpen(isOpen: Boolean)

    /**
     * 强制销毁某个Viewmode
     */
    fun destroyShareContentView(shareType: ViewModeControl.ShareType?, isForce: Boolean = false)

    /**
     * 设置主共享视图viewmode
     */
    fun setViewMode(viewMode: ViewModeControl.ViewMode?, isInFocus: Boolean?)

    /**
     * Returns the content view for the given share type, or null when there is none;
     * getShareSession gives the matching session object.
     */
    fun getShareContentView(shareType: ViewModeControl.ShareType?): View?

    fun getShareSession(shareType: ViewModeControl.ShareType?): ShareContentView?

    /**
     * 更新共享内容视图的大小
     */
    fun updateShareLayout(shareType: ViewModeControl.ShareType?, isLandscape: Boolean, isRotate: Boolean)

    /**
     * 共享启动
     */
    fun updateScreenSharedData()

    /**
     * 关闭画笔面板
     */
    fun closeSketchPanel()

    /**
     * The answer arrives through onPermission rather than as a return value, so it may come after
     * this call has returned.
     */
    fun requestPermission(isChecked: Boolean, onPermission: (Boolean) -> Unit)

    /**
     * Null is a separate outcome from false here and in isFocusing, isWhiteboardShowing and
     * isMagicShareEnabled, so callers must choose how to treat it.
     */
    fun isScreenShared(): Boolean?

    /**
     * 控制视图隐藏和显示
     */
    fun setToolbarVisible(visible: Boolean)
    fun setWatermarkVisible(visible: Boolean)

    fun updateShareHeight(shareType: ViewModeControl.ShareType?, height: ImmersedHeight?)

    fun resetViewMode()

    fun refreshShareStatus()

    fun hideShareContent()

    fun isFocusing(): Boolean?

    fun getShareSource(): MeetingSession?

    fun isInterpretationMode(): Boolean
    fun isWebinarMode(): Boolean

    fun onShareTypeSwitched(shareType: ViewModeControl.ShareType?)

    fun setSketchVisible(visible: Boolean)

    /**
     * Implementations pass this id along when they look up share content views and sessions.
     */
    fun getCreatingId(): String?

    fun updateWhiteboardInfo()

    fun isWhiteboardShowing(): Boolean?

    fun isMagicShareEnabled(): Boolean?

    fun clearShareState()

    fun resetSharing()

    /**
     * Non-null result, so an implementation must give an answer even when it has nothing to handle
     * the press.
     */
    fun onBackPressed(): Boolean

    fun setBottomBarVisible(visible: Boolean)

    fun attachImmersedComposer(shareType: ViewModeControl.ShareType?, immersedComposer: ImmersedComposer)

    fun getShareController(): ShareViewModel?

    fun bindParticipant(participant: Participant?, listener: ParticipantStateListener?)

    fun isMagicShareRunning(): Boolean

    fun setFollowModeChecked(isChecked: Boolean, needRefresh: Boolean)

}
