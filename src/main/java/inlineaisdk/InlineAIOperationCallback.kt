/*
 * What the user does in the inline AI UI, as the UI reports it to its host.
 */
package inlineaisdk

import com.ss.android.lark.inline.ai.api.ui.Operate
import com.ss.android.lark.inline.ai.api.ui.Prompt

interface InlineAIOperationCallback {
    fun onClickSend(text: Any)
    fun onClickPrompt(prompt: Prompt)
    fun onDeleteHistoryPrompt(prompt: Prompt)
    fun onClickOperation(operate: Operate)
    fun onInputTextChange(text: String)
    fun onClickStop()
    fun onClickFeedback(like: Boolean, iFeedbackCallback: FeedbackCallback?)
    fun onClickHistory(isNext: Boolean)
    fun onUserQuitOnboarding(code: Int)
    fun onNeedOnBoarding(needOnBoarding: Boolean)
    fun onExtraOperation(type: String, data: Any)
    fun onHeightChange(height: Int)
    fun onKeyboardChange(show: Boolean)
    fun onRangeEditClick()
    fun onClosePanel(closeType: String)
    fun onCloseConfirm(closeType: String)
}
