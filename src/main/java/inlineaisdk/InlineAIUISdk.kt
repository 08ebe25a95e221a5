/*
 * The inline AI UI: shows and hides the panel, shows sub-prompt lists, and tells whether it shows.
 */
package inlineaisdk

import com.ss.android.lark.inline.ai.api.ui.PromptGroup
import kotlinx.coroutines.flow.StateFlow

interface InlineAIUISdk {
    fun showPanel(panel: InlinePanel)
    fun hidePanel()
    fun showSubPrompts(groups: List<PromptGroup>, style: String, force: Boolean = false, onDismiss: (() -> Unit)? = null)
    fun closeSubPrompts()
    fun isShowing(): StateFlow<Boolean>
}
