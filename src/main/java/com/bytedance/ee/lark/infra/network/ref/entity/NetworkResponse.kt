/*
 * An HTTP response: the request it answers, the status code, headers and body, made by Builder.
 */
package com.bytedance.ee.lark.infra.network.ref.entity

/**
 * Private, so a response can only come from Builder.build().
 */
class NetworkResponse private constructor(
    val request: NetworkRequest?,
    val code: Int,
    val headers: Map<String, String>,
    val body: ResponseBody?
) {
    class Builder {
        private var request: NetworkRequest? = null
        /**
         * An unset builder yields code 0, no headers, and a null request and body.
         */
        private var code = 0
        private var headers: Map<String, String> = emptyMap()
        private var body: ResponseBody? = null

        /**
         * Each setter returns the builder so calls chain. Calling one twice keeps the last value.
         */
        fun request(request: NetworkRequest) = apply { this.request = request }
        fun code(code: Int) = apply { this.code = code }
        fun headers(headers: Map<String, String>) = apply { this.headers = headers }
        fun body(body: ResponseBody) = apply { this.body = body }
        /**
         * Each call makes a new response from the builder's current values.
         */
        fun build() = NetworkResponse(request, code, headers, body)
    }
}
