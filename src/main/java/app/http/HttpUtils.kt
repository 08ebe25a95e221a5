/*
 * Thin wrappers that hash a string to MD5 hex and decide whether an HTTP response status counts as
 * success.
 */
package app.http

import com.bytedance.lark.pb.basic.v1.SendHttpResponse
import com.larksuite.framework.utils.Md5Utils

import java.net.HttpURLConnection

/**
 * 计算 MD5Hex
 */
fun md5(str: String): String = str.computeMd5Hex()

/**
 * HTTP 是否成功
 */
fun isSuccessful(response: SendHttpResponse): Boolean = response.isHttpSuccess()

private fun String.computeMd5Hex(): String = Md5Utils.md5Hex(this)

/**
 * The range is 200 through 299, because until excludes HTTP_MULT_CHOICE (300): 204 passes and 300
 * fails.
 */
private fun SendHttpResponse.isHttpSuccess(): Boolean =
    http_status_code in HttpURLConnection.HTTP_OK until HttpURLConnection.HTTP_MULT_CHOICE
