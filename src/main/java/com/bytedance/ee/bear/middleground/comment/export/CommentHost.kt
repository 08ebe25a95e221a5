/*
 * Declares what the comment panel needs from the page that hosts it. That means the shared
 * CommentConfig, the activity, a Translator with its translating state, and switches for loading,
 * filter visibility, input, read-only mode and last-read time.
 */
package com.bytedance.ee.bear.middleground.comment.export

import androidx.fragment.app.FragmentActivity

import com.bytedance.ee.bear.middleground.comment.export.bean.FilterVisibility
import com.bytedance.ee.bear.middleground.comment.export.bean.TranslateConfig

import translation.Translator

interface CommentHost {
    val commentConfig: CommentConfig
    val activity: FragmentActivity
    val translator: Translator

    val isTranslating: Boolean
    fun setXCommentTranslateEnabled(enabled: Boolean)
    fun setXCommentTranslateConfig(config: TranslateConfig)

    fun setLoadingVisible(visible: Boolean)
    fun setFilterVisibility(visibility: FilterVisibility)
    fun setXCommentInputEnabled(enabled: Boolean)
    fun setXCommentReadOnly(readOnly: Boolean)
    fun setXCommentLastReadTime(time: Long)
}
