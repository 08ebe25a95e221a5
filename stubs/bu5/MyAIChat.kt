/*
 * Stand-in for an opened AI chat: answers each quick action sent to it with a text built from the
 * action, the chat's target and the parameters the host gives for the action, and emits the
 * answers. A tap on one of the meeting's quick actions goes to the meeting delegate.
 */
package bu5

import android.app.Activity
import com.ss.android.lark.myai.export.MyAIChatParams
import com.ss.android.lark.pb.office_ai.QuickAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MyAIChat(val activity: Activity, val params: MyAIChatParams) {
    private val answerFlow = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 16)
    private val sent = ArrayList<QuickAction>()

    val answers: SharedFlow<String> get() = answerFlow

    fun getSentActions(): List<QuickAction> = synchronized(sent) { ArrayList(sent) }

    fun sendAction(action: QuickAction) {
        synchronized(sent) { sent.add(action) }
        val target = params.chatContext?.invoke()?.target
        val extra = params.callback?.getQuickActionParams(action).orEmpty()
        val answer = "${action.name} for ${target?.type} ${target?.id}: ${action.prompt}" +
            extra.entries.joinToString(prefix = " [", postfix = "]") { "${it.key}=${it.value}" }
        answerFlow.tryEmit(answer)
    }

    /** The user taps the meeting quick action at [index] in the chat. */
    fun tapQuickAction(index: Int) {
        val delegate = params.meetingEnv?.delegate ?: return
        val actions = delegate.getQuickActions()
        if (index in actions.indices) delegate.executeQuickAction(actions[index], null)
    }
}
