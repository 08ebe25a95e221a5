/*
 * The follow module's control: keeps the shared document the meeting follows and the local follow
 * status, hears share pushes through the follow model, tells its listener (the presenter) to open or
 * close the document, and sends the local user's own share requests to the meeting SDK.
 */
package com.ss.android.vc.meeting.module.follow

import android.graphics.Matrix
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.lark.utils.LarkContext
import com.ss.android.vc.entity.VCNotice
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.entity.follow.FollowGrootCellPayload
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.module.follow.common.CcmWhiteBoardState
import com.ss.android.vc.meeting.module.follow.common.FollowCommonUtil
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.sdk.VcSdk
import com.ss.android.vc.wb.adapter.view.WbRenderView
import whiteboard.WbClient

class FollowControl(meetingService: MeetingFacade, router: FollowRouter) :
    MeetingControl<FollowView.FollowViewCallback, FollowRouter>(meetingService, router), FollowModel.FollowModelListener {

    private var followInfo: FollowInfo? = null
    private var cachedFollowInfo: FollowInfo? = null
    private var status = FollowStatus.NONE
    private val statusLiveData = MutableLiveData(FollowStatus.NONE.ordinal)
    private var autoFollow = true
    private var paused = false
    private var shareId: String? = null
    private var whiteBoardState: CcmWhiteBoardState? = null
    private var renderView: WbRenderView? = null
    private var wbClient: WbClient? = null
    /** The document permission notice the server sent last. */
    var docPermissionNotice: VCNotice? = null
        private set
    /** The sync cells sent while the local user shares. */
    val sentPayloads = ArrayList<FollowGrootCellPayload>()
    var lastImageToken: String? = null
        private set
    /** Whether the followers were told of the share. */
    var isNotified = false
        private set

    private val listener: FollowView.FollowViewCallback?
        get() = _getControlListener()

    override fun getTAG(): String = "FollowControl"

    /** Hears the follow model from now on, and catches up with a share already running. */
    override fun onPresenterCreate() {
        meetingService.addFollowModelListener(this)
        onInMeetingInfoChanged(meetingService.followModel?.inMeetingInfo)
    }

    override fun onDestroy() {
        meetingService.removeFollowModelListener(this)
        super.onDestroy()
    }

    /** A share push: a new share id starts follow, the same one updates it, none stops it. */
    override fun onInMeetingInfoChanged(info: VideoChatInMeetingInfo?) {
        val next = info?.followInfo
        val current = followInfo
        when {
            next == null -> if (current != null) stop()
            current != null && current.shareId == next.shareId -> updateFollowInfo(next, false)
            else -> start(next)
        }
    }

    private fun isSelf(info: FollowInfo): Boolean {
        val self = meetingService.meetingData?.selfUser ?: return false
        return info.userId == self.userId && info.deviceId == self.deviceId
    }

    private fun setStatus(newStatus: FollowStatus) {
        status = newStatus
        statusLiveData.value = newStatus.ordinal
        listener?.onFollowStatusChanged(newStatus, followInfo)
    }

    private fun start(info: FollowInfo) {
        followInfo = info
        cachedFollowInfo = info
        shareId = info.shareId
        paused = false
        listener?.onShareIdChanged(info.shareId)
        listener?.openDocument(info.url, info.title)
        listener?.setFollowViewVisible(true)
        setStatus(if (isSelf(info)) FollowStatus.SHARING else if (autoFollow) FollowStatus.FOLLOWING else FollowStatus.FREE_BROWSING)
    }

    private fun stop() {
        followInfo = null
        shareId = null
        listener?.onShareStopped()
        listener?.clearWebView()
        listener?.setFollowViewVisible(false)
        setStatus(FollowStatus.NONE)
    }

    /** The local user shares the document at url: the server starts the share and pushes it back. */
    fun startFollow(url: String?, title: String?) {
        if (url == null) return
        val self = meetingService.meetingData?.selfUser
        val info = FollowInfo()
        info.url = url
        info.title = title
        info.userId = self?.userId
        info.deviceId = self?.deviceId
        info.userType = self?.participantType
        VcSdk.get().shareDocument(meetingService.meetingId, info)
    }

    fun getFollowInfo(): FollowInfo = followInfo ?: FollowInfo()

    /** Asks the sharer whether to stop sharing; confirming ends the share for everyone. */
    fun showEndDialog() {
        val message = LarkContext.getApplication().getString(com.ss.android.lark.resources.R.string.View_VM_StopSharing)
        val notice = VCNotice()
        notice.message = message
        listener?.showConfirmDialog(message, notice, { dialog, _ -> dialog.dismiss() }, { _, _ -> VcSdk.get().shareDocument(meetingService.meetingId, null) })
    }

    fun isFollowRunning(): Boolean = followInfo != null

    /** Following the sharer again when auto-follow turns on while browsing freely. */
    fun setAutoFollow(showToast: Boolean, autoFollow: Boolean) {
        this.autoFollow = autoFollow
        if (autoFollow && status == FollowStatus.FREE_BROWSING) resumeFollow()
    }

    fun isAutoFollow(): Boolean = autoFollow

    fun onFollowPause() {
        paused = true
    }

    /** The document's follow ended on this device: the view closes as when the share stops. */
    fun onFollowEnded() {
        if (followInfo != null) stop()
    }

    fun onFollowRetry() {
        followInfo?.let { listener?.openDocument(it.url, it.title) }
    }

    fun onFollowClose() {
        listener?.setFollowViewVisible(false)
    }

    fun onFollowRestart() {
        followInfo?.let { start(it) }
    }

    /** The sharer stops the share; a follower stops following and browses freely. */
    fun onFollowStop() {
        when (status) {
            FollowStatus.SHARING -> VcSdk.get().shareDocument(meetingService.meetingId, null)
            FollowStatus.FOLLOWING -> setStatus(FollowStatus.FREE_BROWSING)
            else -> {}
        }
    }

    fun getShareId(): String? = shareId

    fun setShareId(shareId: String?) {
        this.shareId = shareId
    }

    fun renderImage(imageToken: String, crop: FloatArray?, matrix: Matrix?) {
        lastImageToken = imageToken
    }

    fun getFollowParams(): Map<String, String>? {
        val info = followInfo ?: return null
        val params = HashMap<String, String>()
        params["meeting_id"] = meetingService.meetingId
        info.url?.let { params["url"] = it }
        (shareId ?: info.shareId)?.let { params["share_id"] = it }
        return params
    }

    fun setRenderView(view: WbRenderView?) {
        renderView = view
        wbClient?.renderView = view
    }

    /** Takes a newer copy of the running share only. */
    fun updateFollowInfo(newFollowInfo: FollowInfo?, isRefresh: Boolean) {
        val current = followInfo ?: return
        if (newFollowInfo == null || newFollowInfo.shareId != current.shareId) return
        followInfo = newFollowInfo
        cachedFollowInfo = newFollowInfo
        listener?.onFollowInfoUpdated(newFollowInfo, isRefresh)
    }

    fun isSharing(): Boolean = status == FollowStatus.SHARING

    fun isFollowPending(): Boolean = paused && followInfo != null

    fun updateDocPermission(docPermissionNotice: VCNotice?) {
        this.docPermissionNotice = docPermissionNotice
        listener?.refreshFollow()
    }

    fun getFollowInfoSnapshot(): FollowInfo {
        val snapshot = FollowInfo()
        followInfo?.let {
            snapshot.url = it.url
            snapshot.title = it.title
            snapshot.shareId = it.shareId
            snapshot.userId = it.userId
            snapshot.deviceId = it.deviceId
            snapshot.userType = it.userType
            snapshot.shareSubType = it.shareSubType
            snapshot.extraInfo = it.extraInfo
        }
        return snapshot
    }

    fun setWhiteBoardState(ccmWhiteBoardState: CcmWhiteBoardState?) {
        whiteBoardState = ccmWhiteBoardState
        wbClient?.boardState = ccmWhiteBoardState
    }

    fun resumeFollow() {
        paused = false
        if (followInfo != null && status == FollowStatus.FREE_BROWSING) setStatus(FollowStatus.FOLLOWING)
    }

    fun getFollowStatusLiveData(): LiveData<Int> = statusLiveData

    fun initWbClient() {
        if (wbClient != null) return
        wbClient = WbClient().also {
            it.renderView = renderView
            it.boardState = whiteBoardState
        }
    }

    fun canFollow(): Boolean = followInfo != null && status != FollowStatus.SHARING && FollowCommonUtil.isFollowEnabled(meetingService)

    /** Only the sharer sends sync cells, and only for the share running. */
    fun sendFollowPayload(currentInfo: FollowInfo?, payload: FollowGrootCellPayload, trigger: Boolean) {
        if (status == FollowStatus.SHARING && currentInfo?.shareId == followInfo?.shareId) sentPayloads.add(payload)
    }

    fun isFollowActive(): Boolean = followInfo != null && status == FollowStatus.FOLLOWING

    fun getCachedFollowInfo(): FollowInfo = cachedFollowInfo ?: FollowInfo()

    fun onFollowNotified() {
        isNotified = true
    }

    /** Works the status out again from the share: none, the local user's own, or followed unless browsing freely. */
    fun refreshFollowStatus(showToast: Boolean) {
        val info = followInfo
        setStatus(when {
            info == null -> FollowStatus.NONE
            isSelf(info) -> FollowStatus.SHARING
            status == FollowStatus.FREE_BROWSING -> FollowStatus.FREE_BROWSING
            else -> FollowStatus.FOLLOWING
        })
    }

    fun getWbClient(): WbClient? = wbClient

    fun getFollowUrl(): String? = followInfo?.url

    fun onFinishFirstFrame() {
        listener?.onDocReady()
    }
}
