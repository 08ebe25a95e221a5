/*
 * Stands in for the JS bridge's network hook: the host app sends one HTTP request for a page and
 * returns status, headers and body text, or throws when the request cannot be made.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

interface IHostNetworkDepend {
    fun request(method: String, url: String, headers: Map<String, String>, contentType: String?, body: String?): HostResponse

    class HostResponse(val statusCode: Int, val headers: Map<String, String>, val body: String)
}
