/*
 * Where the inline AI conversation is; Stop means no conversation. from maps a pushed task status,
 * keeping the current one when the push has none.
 */
package com.ss.android.lark.mail.impl.compose.inlineai.entity

import com.bytedance.lark.pb.email.client.v1.MailAITaskStatus
import inlineaimodel.InlineAIState

enum class InlineAITaskStatus {
    Init, InitWithoutQuickActions, Running, Success, Fail, WrongClient, Stop;

    val isStopStatus: Boolean
        get() = this == Stop

    companion object {
        fun from(status: MailAITaskStatus.Status?, state: InlineAIState): InlineAITaskStatus = when (status) {
            MailAITaskStatus.Status.Running -> Running
            MailAITaskStatus.Status.Failed -> Fail
            MailAITaskStatus.Status.Success, MailAITaskStatus.Status.TNSBlock, MailAITaskStatus.Status.Offline -> Success
            null -> state.status
        }
    }
}
