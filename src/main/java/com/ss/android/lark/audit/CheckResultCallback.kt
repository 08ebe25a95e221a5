/*
 * Receives the result of an asynchronous permission check.
 */
package com.ss.android.lark.audit

fun interface CheckResultCallback {
    fun onCheckResult(result: Int)
}
