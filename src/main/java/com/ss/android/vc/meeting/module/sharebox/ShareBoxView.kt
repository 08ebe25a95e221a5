/*
 * Declares the view contract of the share box, together with the delegate the view calls into. The
 * view performs the steps the model requests through its own delegate: joining, checking and
 * confirming share codes, handling share results, creating docs, and showing loading, errors and
 * room info. ShareBoxViewDelegate mirrors the model's operations and state, so user actions flow
 * back toward it. Outcomes travel through ResultCallback or LocalShareManager.LocalShareCallback
 * instead of return values, so callers must handle completion asynchronously.
 */
package com.ss.android.vc.meeting.module.sharebox

import callback.ResultCallback
import com.larksuite.framework.mvp.IView
import com.ss.android.vc.entity.AdminSettings
import com.ss.android.vc.entity.VcDoc
import com.ss.android.vc.entity.request.CreateDocEntityRequest
import com.ss.android.vc.entity.request.ShareScreenToRoomEntityRequest
import com.ss.android.vc.entity.response.ShareScreenToRoomEntity
import com.ss.android.vc.meeting.module.follow.CreateDocCallback
import com.ss.android.vc.meeting.module.localshare.LocalShareManager
import errorhandling.ErrorHandler

/**
 * Extends ErrorHandler as well as IView, so the view itself can be passed wherever an error
 * handler is expected; IView's type parameter binds it to a ShareBoxViewDelegate.
 */
interface ShareBoxView : IView<ShareBoxView.ShareBoxViewDelegate>, ErrorHandler {

    /**
     * 连接投屏
     * @param shareCodeOrMeetingNumber 投屏码或会议号
     * @param shareCodeCallback 投屏码回调
     * @param meetingNumberCallback 会议号回调
     */
    fun joinByShareCodeOrNumber(
        joinPath: ShareScreenToRoomEntityRequest.JoinPath,
        shareCodeOrMeetingNumber: String,
        hasConfirmed: Boolean,
        shareCodeCallback: ResultCallback<ShareScreenToRoomEntity>,
        meetingNumberCallback: LocalShareManager.LocalShareCallback
    )

    /**
     * 验证shareCode或者meetingNumber
     * @param shareCodeOrMeetingNumber
     * @param checkCallback
     */
    fun checkShareCode(
        joinPath: ShareScreenToRoomEntityRequest.JoinPath,
        shareCodeOrMeetingNumber: String,
        checkCallback: ResultCallback<Boolean>
    )

    /**
     * Unlike checkShareCode, which yields a Boolean, a meeting number is checked with a
     * LocalShareCallback, the same type used for the meeting-number path of
     * joinByShareCodeOrNumber.
     */
    fun checkMeetingNumber(meetingNumber: String, callback: LocalShareManager.LocalShareCallback)

    fun createDoc(type: CreateDocEntityRequest.CreateDocType, callback: CreateDocCallback)

    fun confirmShare(
        shareCode: String,
        meetingId: String,
        confirmSetting: ShareScreenToRoomEntityRequest.ConfirmSetting,
        callback: ResultCallback<ShareScreenToRoomEntity>
    )

    fun handleShareResult(
        shareScreenToRoomEntity: ShareScreenToRoomEntity,
        shareCodeCallback: ResultCallback<ShareScreenToRoomEntity>
    )

    fun exitShareBox()

    fun startShare()

    /**
     * hasConfirmed has no default here, unlike the model's method of the same name, so every
     * caller of the view must pass it explicitly.
     */
    fun beginShareInRoomMeeting(
        roomAlreadyInMeeting: Boolean,
        isInSameMeeting: Boolean,
        hasConfirmed: Boolean
    )

    fun dismissLoading()

    fun showLoading()

    fun showRoomInfo(roomInfo: ShareScreenToRoomEntity.RoomInfo?)

    fun showError(errorCode: Int, actionListener: ErrorHandler.ActionListener)

    val shareCodeHint: String

    val shareScreenConfirm: AdminSettings.ShareScreenConfirm?

    fun observeConnectState(callback: (Boolean, String) -> Unit)

    fun refresh()

    fun onPause()

    /**
     * Has no default, unlike the model's version, so callers state isFromUssResult each time.
     */
    fun changeShareContentOrCheckShareCode(isFromUssResult: Boolean)

    /**
     * Both flags default to false, so a bare call uses neither the onlyBluetooth nor the
     * bluetoothAndUss variant.
     */
    fun startUssReceive(onlyBluetooth: Boolean = false,bluetoothAndUss:Boolean = false)

    fun joinRoomByShareCode(shareCode: String,roomName:String)

    fun selectDoc(pos: Int, doc: VcDoc)

    fun isSharing(): Boolean

    fun isUssShare(): Boolean

    fun finish()

    fun isInRoom(): Boolean

    fun setScanType(scanType: String)

    /**
     * Every member repeats one on ShareBoxModel, including the shareCode, meetingNumber and
     * roomName state, so an implementation can forward each call to the model unchanged.
     */
    interface ShareBoxViewDelegate : IView.IViewDelegate {

        fun isInRoom(): Boolean

        fun reportShareClick(click: String, roomInfo: ShareScreenToRoomEntity.RoomInfo?, shareMethod: String)

        fun selectDoc(pos: Int, doc: VcDoc)

        fun createDoc(type: CreateDocEntityRequest.CreateDocType, callback: CreateDocCallback)

        val shareType: ShareScreenToRoomEntityRequest.ShareType?

        fun joinRoomByShareCode(shareCode: String,roomName:String)

        fun exitShareBox()

        fun setScanType(scanType:String)

        fun confirmRoomShare(roomInfo: ShareScreenToRoomEntity.RoomInfo, shareMethod: String)

        fun startShare()

        fun beginShareInRoomMeeting(
            roomAlreadyInMeeting: Boolean,
            isInSameMeeting: Boolean, hasConfirmed: Boolean
        )

        fun changeShareContentOrCheckShareCode(isFromUssResult: Boolean)

        fun isSharing(): Boolean

        fun isUssShare(): Boolean

        fun resetShareState()

        fun setInProcessing(inProcessing: Boolean)

        val shareCode: String?

        val shareScreenConfirm: AdminSettings.ShareScreenConfirm?

        val meetingNumber: String?

        val roomName: String?

        fun setShareConfirmed(hasConfirmed:Boolean)

    }
}
