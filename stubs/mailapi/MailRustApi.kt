/*
 * Stand-in for the mail backend's task calls through the Rust SDK: cancelling a mail AI task
 * stops its stream and answers whether the task was known.
 */
package mailapi

import com.bytedance.lark.rustclient.api.RustClient
import io.reactivex.Observable
import mailrequest.InlineAIRequests

object MailRustApi {
    fun mailAICancelTask(client: RustClient, taskId: String?): Observable<Boolean> = Observable.fromCallable {
        taskId != null && InlineAIRequests.sentTasks.any { it["task_id"] == taskId } && InlineAIRequests.cancelled.add(taskId)
    }
}
