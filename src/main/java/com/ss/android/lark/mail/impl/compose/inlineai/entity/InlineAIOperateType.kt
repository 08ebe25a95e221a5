/*
 * The operations offered under an AI result, by the operate's type name.
 */
package com.ss.android.lark.mail.impl.compose.inlineai.entity

import com.ss.android.lark.inline.ai.api.ui.Operate

enum class InlineAIOperateType {
    Replace, Insert, InsertBelow, Adjust, Retry, Quit, Done;

    companion object {
        /** Throws for a type this panel does not offer. */
        fun fromOperate(operate: Operate): InlineAIOperateType = valueOf(operate.type)
    }
}
