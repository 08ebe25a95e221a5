/*
 * Brings a signed-in background user online: a request names the user, the component asking and
 * whether to force it; execute() answers with the outcome.
 */
package com.ss.android.lark.active.user.bridge

interface ActiveUserBridge {
    fun request(request: ActiveUserRequest): Call

    fun interface Call {
        fun execute(): Result
    }

    class Result(private val code: Int, private val message: String?) {
        fun isSuccess(): Boolean = code == 0
        fun getCode(): Int = code
        fun getMessage(): String? = message
    }
}
