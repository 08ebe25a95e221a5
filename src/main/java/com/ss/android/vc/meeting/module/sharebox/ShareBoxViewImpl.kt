/*
 * The share box view over its activity: forwards the user's actions to its delegate (the model),
 * sends the share-to-room requests to the server and shows the room joined or the error as a toast.
 */
package com.ss.android.vc.meeting.module.sharebox

import android.app.Activity
import android.widget.Toast
import callback.ErrorInfo
import callback.ResultCallback
import com.ss.android.lark.app.R
import com.ss.android.vc.entity.AdminSettings
import com.ss.android.vc.entity.VcDoc
import com.ss.android.vc.entity.request.CreateDocEntityRequest
import com.ss.android.vc.entity.request.ShareScreenToRoomEntityRequest
import com.ss.android.vc.entity.response.ShareScreenToRoomEntity
import com.ss.android.vc.meeting.module.follow.CreateDocCallback
import com.ss.android.vc.meeting.module.localshare.LocalShareManager
import com.ss.android.vc.net.call.CallNetwork
import com.ss.android.vc.sdk.VcSdk
import errorhandling.ErrorHandler

/**
 * Joined to ShareBoxModelImpl by the activity. As the model delegate it runs the share-to-room
 * requests and shows their results. User actions go to the view delegate, which is the model.
 * Loading is only a flag here, with no widget.
 */
class ShareBoxViewImpl(private val activity: Activity) : ShareBoxView, ShareBoxModel.ShareBoxModelDelegate {
    private var delegate: ShareBoxView.ShareBoxViewDelegate? = null
    /**
     * After each successful share-code join, every observer is called with true and the meeting
     * id. Nothing here removes observers or calls them with false.
     */
    private val connectObservers = ArrayList<(Boolean, String) -> Unit>()
    var isLoading = false
        private set

    override fun create() {}

    override fun destroy() {
        delegate = null
    }

    override fun setViewDelegate(viewDelegate: ShareBoxView.ShareBoxViewDelegate) {
        delegate = viewDelegate
    }

    /** A share code goes to the room it names; a meeting number must name a meeting the SDK holds. */
    override fun joinByShareCodeOrNumber(joinPath: ShareScreenToRoomEntityRequest.JoinPath, shareCodeOrMeetingNumber: String, hasConfirmed: Boolean,
                                         shareCodeCallback: ResultCallback<ShareScreenToRoomEntity>, meetingNumberCallback: LocalShareManager.LocalShareCallback) {
        // The meeting-number path makes no request. It asks the SDK synchronously, so the callback
        // runs before this method returns.
        if (joinPath == ShareScreenToRoomEntityRequest.JoinPath.MEETING_NUMBER) {
            checkMeetingNumber(shareCodeOrMeetingNumber, meetingNumberCallback)
            return
        }
        // The model's callback runs before the observers, so its state is already updated when
        // they are told of the connection.
        CallNetwork.instance.shareScreenToRoom(shareCodeOrMeetingNumber).enqueue(object : ResultCallback<ShareScreenToRoomEntity> {
            override fun onSuccess(data: ShareScreenToRoomEntity) {
                shareCodeCallback.onSuccess(data)
                connectObservers.forEach { it(true, data.meetingId) }
            }

            override fun onError(errorInfo: ErrorInfo) = shareCodeCallback.onError(errorInfo)
        })
    }

    /**
     * Sends the same request for either join path. Any error is answered as onSuccess(false),
     * never through onError.
     */
    override fun checkShareCode(joinPath: ShareScreenToRoomEntityRequest.JoinPath, shareCodeOrMeetingNumber: String, checkCallback: ResultCallback<Boolean>) {
        CallNetwork.instance.shareScreenToRoom(shareCodeOrMeetingNumber).enqueue(object : ResultCallback<ShareScreenToRoomEntity> {
            override fun onSuccess(data: ShareScreenToRoomEntity) = checkCallback.onSuccess(true)

            override fun onError(errorInfo: ErrorInfo) = checkCallback.onSuccess(false)
        })
    }

    override fun checkMeetingNumber(meetingNumber: String, callback: LocalShareManager.LocalShareCallback) {
        // A meeting the SDK knows succeeds, with the number itself as the meeting id. Otherwise it
        // fails with CallNetwork.SHARE_CODE_INVALID.
        if (VcSdk.get().getMeeting(meetingNumber) != null) callback.onSuccess(meetingNumber) else callback.onError(CallNetwork.SHARE_CODE_INVALID)
    }

    override fun createDoc(type: CreateDocEntityRequest.CreateDocType, callback: CreateDocCallback) {
        delegate?.createDoc(type, callback)
    }

    override fun confirmShare(shareCode: String, meetingId: String, confirmSetting: ShareScreenToRoomEntityRequest.ConfirmSetting, callback: ResultCallback<ShareScreenToRoomEntity>) {
        // Sends the same request as a join, with only the share code. The caller's callback gets
        // the server's answer directly.
        CallNetwork.instance.shareScreenToRoom(shareCode).enqueue(callback)
    }

    override fun handleShareResult(shareScreenToRoomEntity: ShareScreenToRoomEntity, shareCodeCallback: ResultCallback<ShareScreenToRoomEntity>) {
        // Passes the given result straight to the callback as a success.
        shareCodeCallback.onSuccess(shareScreenToRoomEntity)
    }

    override fun exitShareBox() {
        delegate?.exitShareBox()
    }

    override fun startShare() {
        delegate?.startShare()
    }

    override fun beginShareInRoomMeeting(roomAlreadyInMeeting: Boolean, isInSameMeeting: Boolean, hasConfirmed: Boolean) {
        delegate?.beginShareInRoomMeeting(roomAlreadyInMeeting, isInSameMeeting, hasConfirmed)
    }

    override fun dismissLoading() {
        // Only clears the flag; nothing on screen changes.
        isLoading = false
    }

    override fun showLoading() {
        isLoading = true
    }

    override fun showRoomInfo(roomInfo: ShareScreenToRoomEntity.RoomInfo?) {
        // A null roomInfo shows nothing. Otherwise a short toast names the room.
        if (roomInfo != null) Toast.makeText(activity, activity.getString(R.string.View_G_SharingToRoom, roomInfo.roomName), Toast.LENGTH_SHORT).show()
    }

    override fun showError(errorCode: Int, actionListener: ErrorHandler.ActionListener) {
        // Whatever the error code, the toast shows the invalid-code text. The action then runs at
        // once, with no choice left to the user.
        Toast.makeText(activity, R.string.View_G_ShareCodeInvalid, Toast.LENGTH_SHORT).show()
        actionListener.onAction(errorCode)
    }

    override fun showShareConfirm() {}

    override fun showPermissionDenied() {}

    override val shareCodeHint: String
        get() = activity.getString(R.string.View_G_ShareToRoomCodeHint)

    override val shareScreenConfirm: AdminSettings.ShareScreenConfirm?
        get() = delegate?.shareScreenConfirm

    override fun observeConnectState(callback: (Boolean, String) -> Unit) {
        connectObservers.add(callback)
    }

    override fun refresh() {}

    override fun onPause() {}

    override fun changeShareContentOrCheckShareCode(isFromUssResult: Boolean) {
        delegate?.changeShareContentOrCheckShareCode(isFromUssResult)
    }

    override fun startUssReceive(onlyBluetooth: Boolean, bluetoothAndUss: Boolean) {}

    override fun joinRoomByShareCode(shareCode: String, roomName: String) {
        delegate?.joinRoomByShareCode(shareCode, roomName)
    }

    override fun selectDoc(pos: Int, doc: VcDoc) {
        delegate?.selectDoc(pos, doc)
    }

    /**
     * False while no delegate is set. The same holds for isUssShare and isInRoom.
     */
    override fun isSharing(): Boolean = delegate?.isSharing() == true

    override fun isUssShare(): Boolean = delegate?.isUssShare() == true

    override fun finish() {
        // The model calls this from exitShareBox, after resetting its state.
        activity.finish()
    }

    override fun isInRoom(): Boolean = delegate?.isInRoom() == true

    override fun setScanType(scanType: String) {
        delegate?.setScanType(scanType)
    }
}
