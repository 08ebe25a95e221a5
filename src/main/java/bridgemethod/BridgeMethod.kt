/*
 * Base of a bridge method the page calls: handleRequest answers through Callback. Objects the
 * container provides (such as a HostDependProvider) are found with provideContext, and
 * asXBridgeMethod hands it to a web view's bridge.
 */
package bridgemethod

import bridgemodel.RequestParams
import bridgemodel.RequestResult
import bridgevalue.DynamicValue
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

abstract class BridgeMethod {
    interface Callback {
        fun onSuccess(result: RequestResult)
        fun onFailure(code: Int, msg: String)
        fun onFailure(code: Int, msg: String, result: RequestResult)
    }

    private val contexts = HashMap<Class<*>, Any>()

    fun <T : Any> putContext(clazz: Class<T>, value: T) {
        contexts[clazz] = value
    }

    fun <T> provideContext(clazz: Class<T>): T? = clazz.cast(contexts[clazz])

    abstract fun handleRequest(params: RequestParams, callback: Callback, type: XBridgePlatformType)

    /**
     * This method as the XBridge method a web view's bridge hands the page's calls to under name:
     * the page's url, method, header, query and body become the RequestParams, and the answer goes
     * back as code (1 on success, else the failure's), msg, statusCode, headers and body.
     */
    fun asXBridgeMethod(name: String): XBridgeMethod = object : XBridgeMethod {
        override fun getName(): String = name

        @Suppress("UNCHECKED_CAST")
        override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
            val values = params.toMap()
            val request = RequestParams(params.getString("url"), params.getString("method"),
                values["header"] as? Map<String, Any>, values["query"] as? Map<String, Any>, DynamicValue(values["body"]))
            handleRequest(request, object : Callback {
                override fun onSuccess(result: RequestResult) = callback.invoke(answer(1, "", result))
                override fun onFailure(code: Int, msg: String) = callback.invoke(answer(code, msg, null))
                override fun onFailure(code: Int, msg: String, result: RequestResult) = callback.invoke(answer(code, msg, result))
            }, type)
        }
    }

    private fun answer(code: Int, msg: String, result: RequestResult?): Map<String, Any?> = mapOf("code" to code, "msg" to msg,
        "statusCode" to result?.statusCode, "headers" to result?.headers, "body" to result?.body)
}
