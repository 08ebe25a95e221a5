/*
 * One HTTP request: url, method, optional headers and an optional body given as text or bytes.
 */
package com.bytedance.ee.lark.infra.network.ref.entity

class NetworkRequest(
    val url: String,
    val method: MethodType,
    val headers: MutableMap<String, String>? = null,
    val body: Body? = null
) {
    class Body(val content: String?, val contentType: String?, val bytes: ByteArray?)
}
