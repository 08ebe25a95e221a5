/*
 * Declares the contract for the meeting's document-follow view, which listens to follow-model,
 * meeting, follow-status and whiteboard events and also acts as the whiteboard presenter. The
 * nested callback is the narrower set of operations the view needs from its web-view side: loading
 * and reloading documents, rendering whiteboard state with a Matrix and VFSPath, dialogs, visibility
 * and refresh state. Several queries return a nullable FollowInfo, so callers must handle the case
 * where there is none.
 */
package com.ss.android.vc.meeting.module.follow

import android.content.DialogInterface
import android.graphics.Matrix
import com.ss.android.lark.vfs.VFSPath
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.entity.request.CreateDocEntityRequest
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.follow.common.CcmWhiteBoardState
import com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardListener
import com.ss.android.vc.meeting.module.multi.whiteboard.WhiteboardMvpView.WhiteboardPresenter
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView

interface FollowView : MvpView, FollowModel.FollowModelListener, MeetingModel.MeetingEventListener,
    FollowStatusListener, WhiteboardListener, WhiteboardPresenter {

    /**
     * Also extends FollowStatusListener, so implementers must supply onFollowStatusChanged
     * alongside these methods.
     */
    interface FollowViewCallback : MvpBaseModel, FollowStatusListener {
        /**
         * Returns the web engine's document view from the follow.base package; null when there is
         * no view to hold it.
         */
        fun getWebViewHelper(): com.ss.android.vc.meeting.module.follow.base.FollowWebViewHelper?

        fun openDocument(url: String?, title: String?)

        fun isDocLoaded(): Boolean

        fun reloadWebView()

        fun isDocEditable(): Boolean

        fun renderWhiteBoard(
            ccmWhiteBoardState: CcmWhiteBoardState,
            matrix: Matrix?,
            path: VFSPath
        )

        fun onShareIdChanged(shareId: String?)

        fun onShareStopped()

        fun showConfirmDialog(message: String,
                              notice: VCNotice,
                              leftAction: DialogInterface.OnClickListener,
                              rightAction: DialogInterface.OnClickListener)

        fun loadUrl(url : String?)

        fun isWebViewReady(): Boolean

        fun onDocReady()

        fun setRefreshing(refresh: Boolean)

        fun onFollowInfoUpdated(newFollowInfo: FollowInfo?, isRefresh: Boolean)

        fun checkSameFollowInfo(onlyCheckSame: Boolean, ccmInfo: FollowInfo?)

        fun setFollowViewVisible(visible: Boolean)
        fun refreshFollow()

        fun setFollowDirection(direction: FollowDirection?)

        fun setViewMode(isViewMode: Boolean)

        fun updateFollowInfo(followInfo: FollowInfo?)

        fun checkFollowPermission(toastIfNot: Boolean): Boolean

        fun clearWebView()

        fun dismissToast()
    }

    /**
     * refreshFollow has the same signature as FollowViewCallback.refreshFollow, so one class
     * implementing both interfaces satisfies that pair with a single method.
     */
    fun setViewVisible(visible: Boolean)

    fun showCompanyInfo(companyInfo: FollowInfo)

    fun updateFollowInfo(followInfo: FollowInfo)

    /**
     * Returns nothing, so the caller learns the outcome of opening the URL only through the
     * OpenUrlCallback.
     */
    fun openFollowUrl(url : String, breakoutRoomId: String, initSource: FollowInfo.InitSource, needMask: Boolean, authorityMask: Int, callback: OpenUrlCallback)

    /**
     * Nullable, like getLastFollowInfo and getLocalFollowInfo, so callers must handle there being
     * no follow info at all.
     */
    fun getCurrentFollowInfo(): FollowInfo?

    fun isFollowEnabled(): Boolean

    fun isFollowSuspended(): Boolean

    fun isViewModeActive(): Boolean

    fun getShareId(): String

    fun showBecomePresenterToast(needShowBecomePresenterToast: Boolean)

    fun onFollowInfoChanged(newFollowInfo: FollowInfo)
    fun refreshFollow()
    fun isFollowLoading(): Boolean

    fun showNotice(notice: VCNotice)
    fun showShareDisplay(shareId: String, display: String)

    fun isSameShare(followShareId: String): Boolean

    fun getLastFollowInfo(): FollowInfo?

    fun getLocalFollowInfo(): FollowInfo?

    fun createDoc(docType: CreateDocEntityRequest.CreateDocType, callback: CreateDocCallback)

    fun isSharing(): Boolean

    fun isPresenter(): Boolean

    fun isFollowing(): Boolean

    fun isFreeBrowsing(): Boolean

    fun reloadFollow()

    fun isDocSharing(): Boolean

    fun updateCompanyInfo(companyInfo: FollowInfo)

    fun onPushWithRequestFollowToken()

    fun stopSharing()

    fun checkEditPermission(toastIfNot: Boolean): Boolean

    fun resetFollow()

    fun onFollowStarted(followInfo: FollowInfo)

    fun isFollowReady(): Boolean

    fun onFollowStopped(followInfo: FollowInfo)

}
