/*
 * The follow view on the meeting screen: a box in the screen's container holding the web engine's
 * document view. It opens, reloads and clears the shared document, keeps the follow status and the
 * sharer's direction, and asks before a share ends.
 */
package com.ss.android.vc.meeting.module.follow

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.ss.android.lark.vfs.VFSPath
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.meeting.module.follow.base.FollowWebViewHelper
import com.ss.android.vc.meeting.module.follow.common.CcmWhiteBoardState

/**
 * Building it adds its box to the given container at once, so each instance adds one more box; the
 * listener starts null and is set from outside.
 */
class FollowViewControl(container: ViewGroup) {
    /** The box the follow view fills; hidden while nothing is followed. */
    val box = FrameLayout(container.context).also {
        // Hidden from the start, so nothing shows until openDocument, onShareStarted or
        // setFollowViewVisible(true).
        it.visibility = View.GONE
        container.addView(it)
    }
    /**
     * The document view is a child of the box, so hiding the box hides the document too.
     */
    private val webViewHelper = FollowWebViewHelper(container.context).also { box.addView(it.view) }
    var listener: FollowViewDependency.FollowViewListener? = null
    var followStatus = FollowStatus.NONE
        private set
    var followInfo: FollowInfo? = null
        private set
    var followDirection: FollowDirection? = null
        private set
    var shareId: String? = null
        private set
    var isRefreshing = false
        private set
    var isViewMode = false
        private set
    var whiteBoardState: CcmWhiteBoardState? = null
        private set
    /**
     * False from each openDocument or clearWebView until onDocReady; isDocEditable needs it true.
     */
    private var docLoaded = false
    private var dialog: AlertDialog? = null

    fun openDocument(url: String?, title: String?) {
        // A null url changes nothing: no load, and the visibility stays as it was.
        if (url == null) return
        webViewHelper.load(url, title)
        // Reset after the load starts, so isDocLoaded reads false until the next onDocReady.
        docLoaded = false
        setFollowViewVisible(true)
    }

    fun loadUrl(url: String?) {
        // Unlike openDocument, this neither resets docLoaded nor shows the box.
        if (url != null) webViewHelper.load(url, null)
    }

    fun onDocReady() {
        docLoaded = true
        // A loaded document also ends a refresh begun by refreshFollow.
        isRefreshing = false
    }

    fun isDocLoaded(): Boolean = docLoaded

    fun isDocEditable(): Boolean = docLoaded && webViewHelper.isEditable

    fun isWebViewReady(): Boolean = webViewHelper.isReady

    fun clearWebView() {
        webViewHelper.clear()
        docLoaded = false
    }

    fun getWebViewHelper(): FollowWebViewHelper? = webViewHelper

    fun setFollowViewVisible(visible: Boolean) {
        box.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFollowDirection(direction: FollowDirection?) {
        followDirection = direction
    }

    fun setRefreshing(refresh: Boolean) {
        isRefreshing = refresh
    }

    fun refresh() {
        // Reloads without setting isRefreshing, unlike refreshFollow.
        webViewHelper.reload()
    }

    fun refreshFollow() {
        isRefreshing = true
        webViewHelper.reload()
    }

    fun setViewMode(isViewMode: Boolean) {
        this.isViewMode = isViewMode
    }

    fun onShareStarted() {
        setFollowViewVisible(true)
    }

    fun onShareStopped() {
        // Dropping the direction keeps a stopped share's direction from showing with the next
        // share.
        followDirection = null
        setFollowViewVisible(false)
    }

    fun onShareIdChanged(shareId: String?) {
        this.shareId = shareId
    }

    fun updateFollowInfo(followInfo: FollowInfo?) {
        this.followInfo = followInfo
    }

    fun onFollowInfoUpdated(newFollowInfo: FollowInfo?, isRefresh: Boolean) {
        followInfo = newFollowInfo
        // With isRefresh the document reloads and isRefreshing stays true until onDocReady;
        // without it only the info is stored.
        if (isRefresh) refreshFollow()
    }

    /** Opens the given document when the view shows another one, unless only asked to check. */
    fun checkSameFollowInfo(onlyCheckSame: Boolean, ccmInfo: FollowInfo?) {
        // Compared with the helper's current url: showing A and given B opens B; given A, or a
        // null url, nothing happens.
        if (!onlyCheckSame && ccmInfo?.url != null && ccmInfo.url != webViewHelper.url) openDocument(ccmInfo.url, ccmInfo.title)
    }

    /** Whether the local user may follow the shared document; a toast says so when not and asked to. */
    fun checkFollowPermission(toastIfNot: Boolean): Boolean {
        // With no listener the result is false, so a toast may show even before a listener is set.
        val allowed = listener?.let { it.hasFollowPermission(it.getFollowInfo()) } == true
        if (!allowed && toastIfNot) Toast.makeText(box.context, com.ss.android.lark.resources.R.string.View_M_NoFollowPermission, Toast.LENGTH_SHORT).show()
        return allowed
    }

    fun onFollowStatusChanged(newFollowStatus: FollowStatus, newFollowInfo: FollowInfo?) {
        followStatus = newFollowStatus
        followInfo = newFollowInfo
    }

    fun onFollowStatusSynced(newFollowStatus: FollowStatus, newFollowInfo: FollowInfo?) {
        onFollowStatusChanged(newFollowStatus, newFollowInfo)
    }

    fun showConfirmDialog(message: String, notice: VCNotice, leftAction: DialogInterface.OnClickListener, rightAction: DialogInterface.OnClickListener) {
        // The earlier dialog is closed first, so at most one confirm dialog shows and the field
        // keeps the newest.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(box.context)
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel, leftAction)
            .setPositiveButton(android.R.string.ok, rightAction)
            .show()
    }

    fun dismissToast() {
        // Closes the last confirm dialog and forgets it; a second call does nothing.
        dialog?.dismiss()
        dialog = null
    }

    fun renderWhiteBoard(ccmWhiteBoardState: CcmWhiteBoardState, matrix: Matrix?, path: VFSPath) {
        // Only the state is kept, for the whiteBoardState getter.
        whiteBoardState = ccmWhiteBoardState
    }
}
