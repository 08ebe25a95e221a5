/*
 * Builds the JSON bodies sent back to callers: a success body with code 0 and a nested result
 * holding either a status or an MFA token, or an error body with a given code and message. Each
 * builder catches JSONException, logs it, and still returns the object as filled so far.
 */
package passport.response

import com.ss.android.lark.passport.base.core.log.PassportLog

import org.json.JSONException
import org.json.JSONObject

/**
 * 构造返回体
 */
internal object ResponseBuilder {

    fun buildStatusResponse(status: Int) = JSONObject().apply {
        try {
            put("code", 0)
            put("result", JSONObject().apply {
                put("status", status)
            })
        } catch (e: JSONException) {
            PassportLog.c("ResponseBuilder", "checkMfaStatus error," + e.message)
        }
    }

    fun buildErrorResponse(code: Int, msg: String?) = JSONObject().apply {
        try {
            put("code", code)
            // With org.json, putting a null msg removes the key, so the body then carries only
            // code.
            put("message", msg)
        } catch (e: JSONException) {
            PassportLog.c("ResponseBuilder", "json error," + e.message)
        }
    }

    fun buildCallbackResponse(token: String?) = JSONObject().apply {
        try {
            put("code", 0)
            put("result", JSONObject().apply {
                put("mfaToken", token)
            })
        } catch (e: JSONException) {
            PassportLog.c("ResponseBuilder", "callback error," + e.message)
        }
    }
}
