package com.ss.android.vc.meeting.module.myai.mvp

import c56.ErrorInfo
import c56.ResultCallback
import com.ss.android.lark.saxdz51.R
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.ToastUtils

/**
 * Wraps a ResultCallback for chat-mode initialisation. It forwards only a non-null result, and it
 * reports "my_ai_start" with a failure flag on every outcome.
 */
class InitChatModeCallback(
    private val control: MyAIControl,
    private val callback: ResultCallback<InitMyAIParams>
) : ResultCallback<InitMyAIParams> {
    override fun onSuccess(result: InitMyAIParams?) {
        // A null result counts as a failure: the user sees an error toast and the wrapped callback
        // is never called.
        if (result != null) {
            VcLogger.warn(control.TAG, "[initChatMode]", "onSuccess, $result")
            callback.onSuccess(result)
            control.eventRepo?.getStatistics()?.report("my_ai_start", false, null)
        } else {
            ToastUtils.show(R.string.View_VM_ErrorTryAgain)
            control.eventRepo?.getStatistics()?.report("my_ai_start", true, null)
        }
    }

    override fun onError(e: ErrorInfo?) {
        super.onError(e)
        VcLogger.error(control.TAG, "[initChatMode]", "error, $e")
        ToastUtils.show(R.string.View_VM_ErrorTryAgain)
        // The error code is sent as a string, or null when the error or its code is missing; the
        // wrapped callback's onError is not invoked.
        control.eventRepo?.getStatistics()?.report("my_ai_start", true, e?.code?.toString())
    }
}
