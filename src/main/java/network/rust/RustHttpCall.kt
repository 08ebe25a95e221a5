/*
 * Runs one HTTP request through SdkSender's SEND_HTTP command, either blocking in execute or with
 * a callback in enqueue. Both paths first claim the shared executed flag, then buildRequest turns
 * networkRequest and the clientConfig timeout into a SendHttpRequest. Replies are decoded as
 * SendHttpResponse and wrapped by buildResponse into a NetworkResponse. Failures surface as
 * RustIOException, thrown from execute or passed to the MvpView callback's onFailure.
 */
package network.rust

import com.bytedance.ee.eenet.httpclient.rust.exception.RustIOException
import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger
import com.bytedance.ee.lark.infra.network.ref.entity.MethodType
import com.bytedance.ee.lark.infra.network.ref.entity.NetworkContext
import com.bytedance.ee.lark.infra.network.ref.entity.NetworkRequest
import com.bytedance.ee.lark.infra.network.ref.entity.NetworkResponse
import com.bytedance.ee.lark.infra.network.ref.entity.ResponseBody
import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.basic.v1.SendHttpRequest
import com.bytedance.lark.pb.basic.v1.SendHttpResponse
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.sdk.SdkSender
import netclient.ClientConfig
import netclient.MvpView
import netclient.UserKvStore
import okio.ByteString

class RustHttpCall(
    private val networkContext: NetworkContext,
    private val networkRequest: NetworkRequest,
    private val clientConfig: ClientConfig
) : UserKvStore {
    /**
     * Set under synchronized(this) by execute and enqueue and never cleared, so each instance runs
     * once and any second call throws.
     */
    private var executed = false

    /**
     * Matches the header name case-insensitively and takes the first match. let also runs when the
     * value is null, so a missing header still reaches parseContentLength. Example:
     * {"content-length": "42"} gives 42.
     */
    fun contentLength(headers: Map<String, String>): Long {
        return headers.entries.firstOrNull {
            it.key.equals("Content-Length", true)
        }?.value.let { parseContentLength(it) }
    }

    /**
     * Returns -1 both for an absent header and for a value that is not a valid Long, e.g. "abc" or
     * "12.5".
     */
    private fun parseContentLength(contentLengthHeader: String?): Long {
        return try {
            contentLengthHeader?.toLong() ?: -1L
        } catch (e: NumberFormatException) {
            -1L
        }
    }

    override fun request(): NetworkRequest {
        return networkRequest
    }

    override fun enqueue(callback: MvpView) {
        AppBrandLogger.i("ECONetwork", " SendHttpNetworkTask enqueue")
        // Check and set happen together under the lock, so only one of two concurrent calls
        // proceeds. The throw is outside the try below, so it reaches the caller rather than the
        // callback.
        synchronized(this) {
            if (executed) throw RustIOException(IllegalStateException("Already Executed"), -3331002)
            executed = true
        }
        // Exceptions from building or sending the request go to callback.onFailure instead of
        // propagating.
        try {
            SdkSender.asynSendRequestNonWrap(
                Command.SEND_HTTP,
                buildRequest(),
                AsyncCallbackAdapter(callback, this),
                AsyncResponseParser
            )
        } catch (t: Exception) {
            callback.onFailure(this, t)
        }
    }

    private fun buildRequest(): SendHttpRequest.Builder {
        // the request's own header map is used when present, so added headers end up in it
        val headers: MutableMap<String, String> = networkRequest.headers ?: HashMap()
        val builder = SendHttpRequest.Builder()
            .url(networkRequest.url)
            .method(toProtoMethod(networkRequest.method))
            .timeout(clientConfig.timeout())
        // Text content wins: bytes are sent only when content is null, and no body is set when
        // both are null.
        networkRequest.body?.let {
            it.content?.let { content ->
                builder.body(ByteString.encodeUtf8(content))
                // Only an exact, case-sensitive match triggers this. The value replaces any
                // Content-Type already in the map, and builder.headers below picks it up.
                if (it.contentType == "application/json") {
                    headers["Content-Type"] = "application/json; charset=utf-8"
                }
            } ?: it.bytes?.let { bytes ->
                builder.body(ByteString.of(bytes, 0, bytes.size))
            }
        }
        builder.headers(headers)
        return builder
    }

    /**
     * The when is used as an expression, so every MethodType needs a branch here.
     */
    private fun toProtoMethod(methodType: MethodType): SendHttpRequest.Method {
        return when (methodType) {
            MethodType.GET -> SendHttpRequest.Method.GET
            MethodType.POST -> SendHttpRequest.Method.POST
            MethodType.HEAD -> SendHttpRequest.Method.HEAD
            MethodType.PUT -> SendHttpRequest.Method.PUT
            MethodType.DELETE -> SendHttpRequest.Method.DELETE
            MethodType.PATCH -> SendHttpRequest.Method.PATCH
        }
    }

    override fun tag(): String {
        return "rust"
    }

    private class RustResponseBody(private val response: SendHttpResponse, private val call: RustHttpCall) :
        ResponseBody {
        /**
         * Taken from the Content-Length header, not from the body's size, so it is -1 when that
         * header is missing.
         */
        override fun contentLength(): Long {
            return call.contentLength(response.headers)
        }

        override fun `string`(): String {
            return response.body.utf8()
        }
    }

    override fun execute(): NetworkResponse {
        AppBrandLogger.i("ECONetwork", " SendHttpNetworkTask excute")
        synchronized(this) {
            if (executed) throw RustIOException(IllegalStateException("Already Executed"), -3331002)
            executed = true
        }
        // Blocks until the SDK replies. A reply with no result becomes a RustIOException carrying
        // the SDK error.
        val sdkResult = SdkSender.syncSendMayError<SendHttpResponse>(
            Command.SEND_HTTP,
            buildRequest(),
            SyncResponseParser,
        )
        return sdkResult.result?.let {
            buildResponse(it)
        } ?: throw RustIOException(sdkResult.error)
    }

    override fun networkContext(): NetworkContext {
        return networkContext
    }

    private fun buildResponse(data: SendHttpResponse): NetworkResponse {
        return NetworkResponse.Builder()
            .request(networkRequest)
            .code(data.http_status_code.toInt())
            .headers(data.headers)
            .body(RustResponseBody(data, this))
            .build()
    }

    private object SyncResponseParser : SdkSender.IParser {
        override fun parse(bs: ByteArray): SendHttpResponse {
            return SendHttpResponse.ADAPTER.decode(bs)
        }
    }

    private object AsyncResponseParser : SdkSender.IParser {
        override fun parse(bs: ByteArray): SendHttpResponse {
            return SendHttpResponse.ADAPTER.decode(bs)
        }
    }

    private class AsyncCallbackAdapter(
        private val callback: MvpView,
        private val call: RustHttpCall
    ) :
        IGetDataCallback<SendHttpResponse> {
        override fun onSuccess(data: SendHttpResponse) {
            // Success and error are both reported with this call as the first argument, matching
            // the enqueue failure path.
            callback.onResponse(call, call.buildResponse(data))
        }

        override fun onError(err: ErrorResult) {
            callback.onFailure(call, RustIOException(err))
        }
    }
}
