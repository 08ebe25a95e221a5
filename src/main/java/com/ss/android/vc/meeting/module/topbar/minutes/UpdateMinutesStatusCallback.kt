/*
 * Handles the reply to a minutes status update request. Success is ignored, and any error shows
 * one fixed localized toast.
 */
package com.ss.android.vc.meeting.module.topbar.minutes

import callback.ErrorInfo
import callback.ResultCallback

import com.ss.android.lark.pb.videochat.UpdateMinutesStatusResponse
import com.ss.android.lark.saxdz51.R
import com.ss.android.vc.common.utils.DisplayUtils
import com.ss.android.vc.common.utils.ToastUtils

internal class UpdateMinutesStatusCallback : ResultCallback<UpdateMinutesStatusResponse?> {
    override fun onSuccess(updateMinutesStatusResponse: UpdateMinutesStatusResponse?) {}
    /**
     * The ErrorInfo contents are never read, so every failure code produces the same message from
     * the string resource.
     */
    override fun onError(errorInfo: ErrorInfo) {
        ToastUtils.show(DisplayUtils.getString(R.string.View_G_UnableEndRecordTryTry_Toast))
    }
}
