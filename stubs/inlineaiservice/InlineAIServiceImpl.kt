/*
 * Stand-in for the AI UI SDK: each UI it makes keeps the panel and sub-prompts it was asked to
 * show, and hands user actions on the panel to the host's callback. The last UI made is kept so a
 * run or a test can act on it as the user would.
 */
package inlineaiservice

import com.ss.android.lark.inline.ai.api.ui.PromptGroup
import inlineaisdk.InlineAIOperationCallback
import inlineaisdk.InlineAIUISdk
import inlineaisdk.InlinePanel
import inlineaisdk.SdkConfigHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InlineAIServiceImpl : InlineAIService {
    class Ui(val config: SdkConfigHolder, val callback: InlineAIOperationCallback) : InlineAIUISdk {
        private val showing = MutableStateFlow(false)
        var panel: InlinePanel? = null
            private set
        var subPrompts: List<PromptGroup>? = null
            private set
        private var onDismiss: (() -> Unit)? = null

        override fun showPanel(panel: InlinePanel) {
            this.panel = panel
            showing.value = true
        }

        override fun hidePanel() {
            panel = null
            subPrompts = null
            showing.value = false
        }

        override fun showSubPrompts(groups: List<PromptGroup>, style: String, force: Boolean, onDismiss: (() -> Unit)?) {
            subPrompts = groups
            this.onDismiss = onDismiss
        }

        override fun closeSubPrompts() {
            subPrompts = null
            onDismiss?.invoke()
            onDismiss = null
        }

        override fun isShowing(): StateFlow<Boolean> = showing
    }

    override fun createUISdk(config: SdkConfigHolder, callback: InlineAIOperationCallback): InlineAIUISdk = Ui(config, callback).also { last = it }

    companion object {
        @JvmStatic
        var last: Ui? = null
            private set
    }
}
