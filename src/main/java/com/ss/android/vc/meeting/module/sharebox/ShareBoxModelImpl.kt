/*
 * The share box's state: the room joined by share code, whether a share runs, and the confirm
 * setting. Joins go out through the model delegate (the view), and their answers come back here.
 */
package com.ss.android.vc.meeting.module.sharebox

import callback.ErrorInfo
import callback.ResultCallback
import com.ss.android.vc.entity.AdminSettings
import com.ss.android.vc.entity.VcDoc
import com.ss.android.vc.entity.request.CreateDocEntityRequest
import com.ss.android.vc.entity.request.ShareScreenToRoomEntityRequest
import com.ss.android.vc.entity.response.ShareScreenToRoomEntity
import com.ss.android.vc.meeting.module.follow.CreateDocCallback
import com.ss.android.vc.meeting.module.localshare.LocalShareManager
import errorhandling.ErrorHandler

/**
 * Serves as the view's delegate and holds the share state. Each join is handed to the model
 * delegate, whose callbacks write the answer back into these fields. resetShareState puts
 * everything back to its start value except shareType, scanType and shareScreenConfirm.
 */
class ShareBoxModelImpl : ShareBoxModel, ShareBoxView.ShareBoxViewDelegate {
    private var delegate: ShareBoxModel.ShareBoxModelDelegate? = null
    private var inRoom = false
    private var sharing = false
    /**
     * Set while a join waits for its answer, so a second join in that time returns at once. Either
     * join callback, setInProcessing or resetShareState clears it.
     */
    private var inProcessing = false
    /**
     * Sent with the next join. confirmRoomShare, beginShareInRoomMeeting and setShareConfirmed set
     * it, and resetShareState clears it.
     */
    private var confirmed = false
    private var scanType = ""
    private var meetingId: String? = null
    override var shareType: ShareScreenToRoomEntityRequest.ShareType? = null
        private set
    override var shareCode: String? = null
        private set
    override var roomName: String? = null
        private set
    override var shareScreenConfirm: AdminSettings.ShareScreenConfirm? = null
        private set
    /**
     * The meeting id from the last successful join. It is null before any join succeeds and after
     * a reset.
     */
    override val meetingNumber: String?
        get() = meetingId

    override fun create() {}

    override fun destroy() {
        delegate = null
    }

    override fun setModelDelegate(modelDelegate: ShareBoxModel.ShareBoxModelDelegate) {
        delegate = modelDelegate
    }

    /** Ignored while a join is in progress; a refused code leaves the box out of any room. */
    override fun joinRoomByShareCode(shareCode: String, roomName: String) {
        // With no delegate (before setModelDelegate or after destroy) the join is dropped before
        // loading shows or the busy flag is set.
        val d = delegate ?: return
        if (inProcessing) return
        inProcessing = true
        d.showLoading()
        // The path is always SHARE_CODE, so the view sends the code to the server. The second
        // callback only runs on the view's meeting-number branch.
        d.joinByShareCodeOrNumber(ShareScreenToRoomEntityRequest.JoinPath.SHARE_CODE, shareCode, confirmed,
            object : ResultCallback<ShareScreenToRoomEntity> {
                override fun onSuccess(data: ShareScreenToRoomEntity) {
                    inProcessing = false
                    // Code and name are stored only on success. The server's room name wins over
                    // the caller's: roomInfo.roomName "A" with a passed "B" stores "A". A null
                    // roomInfo or name keeps "B".
                    this@ShareBoxModelImpl.shareCode = shareCode
                    this@ShareBoxModelImpl.roomName = data.roomInfo?.roomName ?: roomName
                    meetingId = data.meetingId
                    inRoom = true
                    sharing = true
                    // A share-code join counts as a running screen share at once, so isSharing
                    // turns true here and not in startShare.
                    shareType = ShareScreenToRoomEntityRequest.ShareType.SCREEN
                    d.dismissLoading()
                    d.showRoomInfo(data.roomInfo)
                }

                override fun onError(errorInfo: ErrorInfo) {
                    inProcessing = false
                    d.dismissLoading()
                    // The view's showError runs this action right after its toast. A refused code
                    // therefore clears the room, code, meeting id and confirmation.
                    d.showError(errorInfo.errorCode, object : ErrorHandler.ActionListener {
                        override fun onAction(errorCode: Int) = resetShareState()
                    })
                }
            },
            object : LocalShareManager.LocalShareCallback {
                // A meeting-number join marks the box in the room but not sharing. startShare can
                // turn sharing on afterwards.
                override fun onSuccess(meetingId: String) {
                    inProcessing = false
                    this@ShareBoxModelImpl.meetingId = meetingId
                    inRoom = true
                    d.dismissLoading()
                }

                override fun onError(errorCode: Int) {
                    inProcessing = false
                    d.dismissLoading()
                }
            })
    }

    override fun setScanType(scanType: String) {
        this.scanType = scanType
    }

    override fun startShare() {
        // Has no effect until a join has put the box in a room.
        if (inRoom) sharing = true
    }

    override fun exitShareBox() {
        // The state is cleared before the delegate (the view) finishes the activity, so nothing
        // from this share remains.
        resetShareState()
        delegate?.finish()
    }

    override fun selectDoc(pos: Int, doc: VcDoc) {
        // Picking a document only switches the share type. No request is made and no other state
        // changes.
        shareType = ShareScreenToRoomEntityRequest.ShareType.DOCUMENT
    }

    override fun createDoc(type: CreateDocEntityRequest.CreateDocType, callback: CreateDocCallback) {
        // Document creation always reports failure to the callback, with code -1.
        callback.onFailure(-1)
    }

    override fun isSharing(): Boolean = sharing

    override fun isInRoom(): Boolean = inRoom

    override fun confirmRoomShare(roomInfo: ShareScreenToRoomEntity.RoomInfo, shareMethod: String) {
        confirmed = true
        // Confirmation is set first, so the repeated join carries it. With no stored code it stops
        // after setting the flag. A join still in progress also blocks it.
        joinRoomByShareCode(shareCode ?: return, roomInfo.roomName ?: "")
    }

    override fun reportShareClick(click: String, roomInfo: ShareScreenToRoomEntity.RoomInfo?, shareMethod: String) {}

    override fun beginShareInRoomMeeting(roomAlreadyInMeeting: Boolean, isInSameMeeting: Boolean, hasConfirmed: Boolean) {
        confirmed = hasConfirmed
        // Sharing starts only when the room is already in this same meeting. Other cases only
        // store the confirmation.
        if (roomAlreadyInMeeting && isInSameMeeting) sharing = true
    }

    override fun changeShareContentOrCheckShareCode(isFromUssResult: Boolean) {}

    /**
     * True only when the scan type set earlier is exactly "uss".
     */
    override fun isUssShare(): Boolean = scanType == "uss"

    override fun setInProcessing(inProcessing: Boolean) {
        this.inProcessing = inProcessing
    }

    override fun setShareConfirmed(hasConfirmed: Boolean) {
        confirmed = hasConfirmed
    }

    override fun resetShareState() {
        inRoom = false
        sharing = false
        confirmed = false
        inProcessing = false
        shareCode = null
        roomName = null
        meetingId = null
    }
}
