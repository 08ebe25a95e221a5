/*
 * How comments are translated: the target language and whether originals stay visible.
 */
package com.bytedance.ee.bear.middleground.comment.export.bean

data class TranslateConfig(val targetLanguage: String, val showOriginal: Boolean)
