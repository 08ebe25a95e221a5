/*
 * The user's feedback on an AI answer.
 */
package com.ss.android.lark.mail.impl.compose.inlineai.entity

enum class FeedBackChoice { Unselected, Like, Unlike }
