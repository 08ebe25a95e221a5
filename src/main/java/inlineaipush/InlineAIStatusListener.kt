/*
 * Hears the pushed status of mail AI tasks.
 */
package inlineaipush

import com.bytedance.lark.pb.email.client.v1.MailAITaskStatusPushResponse

interface InlineAIStatusListener {
    fun onAITaskStatusChange(response: MailAITaskStatusPushResponse)
}
