/*
 * Stands in for the web servers the native SDK reaches for SEND_HTTP: an in-memory store of
 * resources by URL (query ignored). POST/PUT/PATCH store the body, GET/HEAD read it (404 when
 * absent), DELETE removes it. Each reply carries Content-Type, Content-Length and an x-tt-logid.
 */
package com.ss.android.lark.sdk

import com.bytedance.lark.pb.basic.v1.SendHttpRequest
import com.bytedance.lark.pb.basic.v1.SendHttpRequest.Method
import com.bytedance.lark.pb.basic.v1.SendHttpResponse
import okio.ByteString
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object HttpHost {
    private class Resource(val body: ByteString, val contentType: String)

    private val resources = ConcurrentHashMap<String, Resource>()
    private val logIds = AtomicLong()

    /** Every request received, in order, for tests and runs to read. */
    @JvmField
    val requests: MutableList<SendHttpRequest> = java.util.Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun reset() {
        resources.clear()
        requests.clear()
    }

    @JvmStatic
    fun handle(bytes: ByteArray): ByteArray {
        val request = SendHttpRequest.ADAPTER.decode(bytes)
        requests.add(request)
        val url = request.url
        require(!url.isNullOrEmpty()) { "url is empty" }
        val key = url.substringBefore('?')
        val type = request.headers.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value ?: "text/plain"
        val status: Int
        var found: Resource? = null
        when (request.method ?: Method.GET) {
            Method.GET, Method.HEAD -> { found = resources[key]; status = if (found != null) 200 else 404 }
            Method.POST, Method.PUT, Method.PATCH -> {
                found = Resource(request.body ?: ByteString.EMPTY, type)
                status = if (resources.put(key, found) == null) 201 else 200
            }
            Method.DELETE -> status = if (resources.remove(key) != null) 204 else 404
        }
        val body = found?.body ?: ByteString.EMPTY
        val headers = mapOf(
            "Content-Type" to (found?.contentType ?: "text/plain"),
            "Content-Length" to body.size().toString(),
            "x-tt-logid" to "log-" + logIds.incrementAndGet()
        )
        val sent = if (request.method == Method.HEAD) ByteString.EMPTY else body
        return SendHttpResponse(status, headers, sent, ByteString.EMPTY).encode()
    }
}
