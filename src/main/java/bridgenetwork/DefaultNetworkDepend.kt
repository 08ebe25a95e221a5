/*
 * The built-in network dependency of bridge methods: sends each request through the native SDK
 * as a RustHttpCall, blocking the calling (background) thread.
 */
package bridgenetwork

import com.bytedance.ee.lark.infra.network.ref.entity.MethodType
import com.bytedance.ee.lark.infra.network.ref.entity.NetworkContext
import com.bytedance.ee.lark.infra.network.ref.entity.NetworkRequest
import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import netclient.ClientConfig
import network.rust.RustHttpCall

class DefaultNetworkDepend : IHostNetworkDepend {
    override fun request(method: String, url: String, headers: Map<String, String>, contentType: String?, body: String?): IHostNetworkDepend.HostResponse {
        val sent = headers.toMutableMap()
        // The body's content type goes out as the header, unless the caller's headers already name one.
        if (contentType != null && sent.keys.none { it.equals("Content-Type", true) }) sent["Content-Type"] = contentType
        val request = NetworkRequest(url, MethodType.valueOf(method), sent,
            body?.let { NetworkRequest.Body(it, contentType, null) })
        val response = RustHttpCall(NetworkContext("bridge"), request, ClientConfig(TIMEOUT_MILLIS)).execute()
        return IHostNetworkDepend.HostResponse(response.code, response.headers, response.body?.string() ?: "")
    }

    companion object {
        private const val TIMEOUT_MILLIS = 15000
    }
}
