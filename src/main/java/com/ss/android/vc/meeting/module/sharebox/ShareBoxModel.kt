/*
 * Declares the model contract for the share box: joining a room by share code, picking or creating
 * a document, and starting, confirming and ending a share. It also exposes read-only state such as
 * the share code, meeting number, room name and the admin share-confirm setting. The model never
 * reaches the UI directly. Instead it is handed a ShareBoxModelDelegate through setModelDelegate,
 * and calls back through it to check codes, join, confirm, show loading, errors or room info, and
 * finish. Operations that must report back can only do so once that delegate has been supplied.
 */
package com.ss.android.vc.meeting.module.sharebox

import callback.ResultCallback
import com.larksuite.framework.mvp.IModel
import com.ss.android.vc.entity.AdminSettings
import com.ss.android.vc.entity.VcDoc
import com.ss.android.vc.entity.request.CreateDocEntityRequest
import com.ss.android.vc.entity.request.ShareScreenToRoomEntityRequest
import com.ss.android.vc.entity.response.ShareScreenToRoomEntity
import com.ss.android.vc.meeting.module.follow.CreateDocCallback
import com.ss.android.vc.meeting.module.localshare.LocalShareManager
import errorhandling.ErrorHandler

interface ShareBoxModel : IModel {
    /**
     * @param shareCode 分享code
     */
    fun joinRoomByShareCode(shareCode: String,roomName:String)

    fun setScanType(scanType: String)

    fun startShare()

    fun exitShareBox()

    fun selectDoc(pos: Int, doc: VcDoc)

    fun createDoc(type: CreateDocEntityRequest.CreateDocType, callback: CreateDocCallback)

    fun isSharing(): Boolean

    val shareType: ShareScreenToRoomEntityRequest.ShareType?

    fun setModelDelegate(modelDelegate: ShareBoxModelDelegate)

    fun isInRoom(): Boolean

    fun confirmRoomShare(roomInfo: ShareScreenToRoomEntity.RoomInfo, shareMethod: String)

    fun reportShareClick(click: String, roomInfo: ShareScreenToRoomEntity.RoomInfo?, shareMethod: String)

    /**
     * hasConfirmed defaults to false, so a caller that omits it is treated as not yet confirmed;
     * the other two flags say whether the room is already in a meeting and whether it is the same
     * meeting.
     */
    fun beginShareInRoomMeeting(roomAlreadyInMeeting: Boolean,
                                isInSameMeeting: Boolean,hasConfirmed:Boolean = false)

    /**
     * isFromUssResult defaults to false, so only callers that pass true mark the request as coming
     * from a USS result.
     */
    fun changeShareContentOrCheckShareCode(isFromUssResult: Boolean = false)

    fun isUssShare(): Boolean

    fun setInProcessing(inProcessing:Boolean)

    fun setShareConfirmed(hasConfirmed: Boolean)

    fun resetShareState()

    val shareCode: String?

    val shareScreenConfirm: AdminSettings.ShareScreenConfirm?

    val meetingNumber: String?

    val roomName: String?

    interface ShareBoxModelDelegate {

        // Validates a share code or meeting number for the given join path and delivers the
        // outcome as a Boolean through checkCallback rather than returning it.
        fun checkShareCode(joinPath: ShareScreenToRoomEntityRequest.JoinPath,
                           shareCodeOrMeetingNumber: String,checkCallback: ResultCallback<Boolean>)

        fun showShareConfirm()

        fun showError(errorCode: Int, actionListener: ErrorHandler.ActionListener)

        fun dismissLoading()

        fun showLoading()

        fun finish()

        fun showRoomInfo(roomInfo: ShareScreenToRoomEntity.RoomInfo?)

        fun showPermissionDenied()

        fun handleShareResult(
            shareScreenToRoomEntity: ShareScreenToRoomEntity,
            shareCodeCallback: ResultCallback<ShareScreenToRoomEntity>
        )

        // Sends confirmation for a share code in a meeting with the chosen confirm setting; the
        // result arrives later through callback.
        fun confirmShare(
            shareCode: String, meetingId: String,
            confirmSetting: ShareScreenToRoomEntityRequest.ConfirmSetting,callback: ResultCallback<ShareScreenToRoomEntity>
        )

        // Takes two callbacks because one input may be either kind: a share-code join reports a
        // ShareScreenToRoomEntity through shareCodeCallback, a meeting-number join reports through
        // meetingNumberCallback.
        fun joinByShareCodeOrNumber(
            joinPath: ShareScreenToRoomEntityRequest.JoinPath,
            shareCodeOrMeetingNumber: String,
            hasConfirmed: Boolean,
            shareCodeCallback: ResultCallback<ShareScreenToRoomEntity>,
            meetingNumberCallback: LocalShareManager.LocalShareCallback
        )
    }
}
