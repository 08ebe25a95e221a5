/*
 * What the inline AI panel asks of the compose screen: its views and selection, showing results in
 * the editor, applying or discarding them, and being told of each phase of the conversation.
 */
package com.ss.android.lark.mail.impl.compose.inlineai

import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.mail.impl.compose.inlineai.entity.InlineAIOperateType
import inlineaimodel.InlineAIContext

interface InlineAIDelegate {
    fun interface DeltaSetCallback {
        fun onDeltaSet(deltaSet: String)
    }

    fun getContainerView(): ViewGroup?
    fun getScrollTargetView(): View?
    fun getSelectedContent(): String
    fun onStartConversation(context: InlineAIContext, isCompletion: Boolean)
    fun onTaskInit(context: InlineAIContext)
    fun onTaskRunning(isFirstTask: Boolean, isPreviewMode: Boolean, context: InlineAIContext)
    fun showResultContent(content: String)
    fun applyOperation(type: InlineAIOperateType, deltaSet: String, range: Int, done: () -> Unit)
    fun acceptResult(isSelectedAll: Boolean)
    fun discardResult()
    fun onResultApplied(content: String, range: Int, accepted: Boolean)
    fun adjustEditorScroll(toTop: Boolean, smooth: Boolean, offset: Int)
    fun onPanelHeightChanged(height: Int)
}
