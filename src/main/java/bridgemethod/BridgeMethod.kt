/*
 * Base of a bridge method the page calls: handleRequest answers through Callback. Objects the
 * container provides (such as a HostDependProvider) are found with provideContext.
 */
package bridgemethod

import bridgemodel.RequestParams
import bridgemodel.RequestResult
import com.bytedance.ies.xbridge.XBridgePlatformType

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
}
