/*
 * Hears that MyAI was switched on or off for the user.
 */
package com.ss.android.lark.myai.api

fun interface MyAICallback {
    fun onEnableChanged(enabled: Boolean)
}
