/*
 * Serves a bridge network request. After checking the URL, it moves to a background executor,
 * builds headers and the URL through H5DefaultSession, sends GET, POST, PUT or DELETE, and passes
 * a RequestResult to the bridge callback. The executor and network dependency are each taken from
 * the method's context, then from the global HostDependProvider, then from a built-in default.
 */
package dalnelio

import android.text.TextUtils
import bridgecontext.HostDependProvider
import bridgemethod.BridgeMethod
import bridgemodel.RequestParams
import bridgemodel.RequestResult
import bridgenetwork.DefaultNetworkDepend
import bridgenetwork.H5DefaultSession
import bridgenetwork.NetworkCallback
import bridgeutil.ReadableMapConverter
import bridgevalue.DynamicValue
import com.bytedance.common.utility.concurrent.TTExecutors
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableType
import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import org.json.JSONObject

class NetworkRequestMethod : BridgeMethod() {


    companion object {
        private val TAG = NetworkRequestMethod::class.java.simpleName
    }

    /**
     * If neither provider supplies one, TTExecutors' normal executor is used, so a missing
     * provider still yields an executor.
     */
    private fun resolveExecutor(): ExecutorService {
        val executorDepend = provideContext(HostDependProvider::class.java)?.getThreadPoolExecutorDepend()
            ?: HostDependProvider.getInstance()?.getThreadPoolExecutorDepend()

        return executorDepend?.getNormalThreadExecutor() ?: TTExecutors.getNormalExecutor()
    }


    /**
     * Uses the same fallback order as resolveExecutor, ending in a new DefaultNetworkDepend, and
     * is called once inside each verb branch.
     */
    private fun resolveNetworkDepend():IHostNetworkDepend {
        val networkDepend = provideContext(HostDependProvider::class.java)?.getNetworkDepend()
            ?: HostDependProvider.getInstance()?.getNetworkDepend()

        return networkDepend ?: DefaultNetworkDepend()
    }

    override fun handleRequest(params: RequestParams, callback: BridgeMethod.Callback, type: XBridgePlatformType) {
        val header = params.getHeader()
        val body = params.getBody()

        // Only a Map-typed DynamicValue body is kept. Any other body becomes null, and POST or PUT
        // then send an empty JSONObject.
        val bodyMap =
            if (body is DynamicValue && body.getType() == XReadableType.Map) body.asMap() else null
        val queryParams = params.getQuery()

        // This check runs before any work is queued, so an empty or null URL fails at once with
        // code 0.
        if (TextUtils.isEmpty(params.getUrl())) {
            callback.onFailure(0, "url is empty")
            return
        }



        resolveExecutor()?.execute(object : Runnable {
            override fun run() {
                val networkLib: H5DefaultSession = H5DefaultSession
                val header_map: LinkedHashMap<String, String> = networkLib.toHeaderMap(header)
                var header_content_type: String? = null
                // Only these two spellings are checked, lowercase first; a key such as
                // CONTENT-TYPE is not found, so the default type applies.
                if (header_map.containsKey("content-type")) {
                    header_content_type = header_map["content-type"]
                } else if (header_map.containsKey("Content-Type")) {
                    header_content_type = header_map["Content-Type"]
                }
                val url = networkLib.buildUrl(params.getUrl(), queryParams, type)
                val callbackImpl: NetworkCallback = object : NetworkCallback {
                    override fun onResponse(
                        body: JSONObject,
                        responseHeader: LinkedHashMap<String, String>,
                        statusCode: Int?
                    ) {
                        val response = RequestResult()

                        // A missing status code is reported as -1.
                        response.setStatusCode(statusCode ?: -1)
                        response.setHeaders(responseHeader)
                        try {
                            // The x-tt-logid header is copied into the body as _Header_RequestID,
                            // or as an empty string when absent. For example, a body {"a":1} with
                            // no such header becomes {"a":1,"_Header_RequestID":""}.
                            val requestId = responseHeader["x-tt-logid"]


                            val map: MutableMap<String, Any> = mutableMapOf()
                            val keys = body.keys()
                            while (keys.hasNext()){
                                val key = keys.next().toString()
                                val value = body.get(key)
                                map.put(key, value)
                            }
                            map.put("_Header_RequestID",requestId?:"")
                            response.setBody(map)
                        } catch ( ignored : Throwable) {
                            // an unreadable body leaves the result without one
                        }
                        callback.onSuccess(response)
                    }

                    override fun onError(errorCode: Int?, throwable: Throwable) {
                        val response = RequestResult()

                        // Without an error code, -408 fills both the status and errCode, and a
                        // null message becomes an empty string.
                        response.setStatusCode(errorCode ?: -408)
                        val errorMap: MutableMap<String, Any> = mutableMapOf()
                        errorMap["errCode"] = errorCode ?: -408
                        errorMap["message"] = throwable.message?:""
                        errorMap["prompts"] = ""
                        response.setBody(errorMap)
                        // The failure is sent with code 0 and an empty message, so callers read
                        // the details from the result body.
                        callback.onFailure(0,"",response)
                    }
                }

                // The method name is lowercased with Locale.ROOT, so "GET" also matches. Any other
                // method sends nothing and fails like a bad URL, with code 0.
                when (params.getMethod().lowercase(Locale.ROOT)) {
                    "get" -> networkLib.get(url, header_map, callbackImpl, resolveNetworkDepend())
                    "post" -> {
                        val json = if (bodyMap != null) ReadableMapConverter.toJsonObject(bodyMap) else JSONObject()
                        // Form encoding is used unless the caller gave a content type, and the
                        // choice is written back under Content-Type. A lowercase content-type key
                        // stays in the map beside it.
                        var contentType: String = "application/x-www-form-urlencoded"
                        if (header_content_type != null) contentType = header_content_type
                        header_map.put("Content-Type", contentType)
                        networkLib.post(
                            url,
                            header_map,
                            contentType,
                            json,
                            callbackImpl,
                            resolveNetworkDepend()
                        )
                    }
                    "put" -> {
                        // PUT chooses the content type the same way but passes it only as an
                        // argument, leaving header_map unchanged.
                        var contentType: String = "application/x-www-form-urlencoded"
                        if (header_content_type != null) contentType = header_content_type
                        networkLib.put(url, header_map, contentType,
                            if (bodyMap != null) ReadableMapConverter.toJsonObject(bodyMap) else JSONObject(),
                            callbackImpl, resolveNetworkDepend()
                        )
                    }
                    "delete" -> networkLib.delete(url, header_map, callbackImpl, resolveNetworkDepend())
                    else -> callback.onFailure(0, "method is not supported")
                }
            }
        })
    }

}
