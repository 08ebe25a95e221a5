/*
 * The user's MyAI configuration: its nickname.
 */
package com.ss.android.lark.myai.api

data class MyAIConfig(val nickname: String)
