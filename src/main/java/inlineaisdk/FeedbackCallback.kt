/*
 * Takes the feedback the inline AI UI collected for an answer.
 */
package inlineaisdk

import com.ss.android.lark.inline.ai.api.ui.FeedbackConfig

fun interface FeedbackCallback {
    fun onFeedback(config: FeedbackConfig)
}
