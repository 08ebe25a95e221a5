/*
 * Stands in for the app's web engine view: an Android WebView plus the JS bridge (methods the page
 * may call, and XBridge methods by name, to which a page's call is handed) and the services
 * attached to this web view.
 */
package com.bytedance.ee.larkwebview.base

import android.content.Context
import android.webkit.WebView
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class LarkWebView(context: Context) : WebView(context) {
    private val bridge = Bridge()
    private val serviceManager = ServiceManager()

    fun getBridge(): Bridge = bridge

    fun getServiceManager(): ServiceManager? = serviceManager

    class Bridge {
        private val methods = ConcurrentHashMap<String, JSONObject>()
        private val xBridgeMethods = ConcurrentHashMap<String, XBridgeMethod>()

        fun registerMethod(name: String, config: JSONObject) {
            methods[name] = config
        }

        fun unregisterMethod(name: String) {
            methods.remove(name)
        }

        fun isRegistered(name: String): Boolean = methods.containsKey(name) || xBridgeMethods.containsKey(name)

        fun registerXBridgeMethod(method: XBridgeMethod) {
            xBridgeMethods[method.getName()] = method
        }

        fun getXBridgeMethod(name: String): XBridgeMethod? = xBridgeMethods[name]

        /** A page's call: the XBridge method registered under name handles params and answers through callback; false when none is. */
        fun call(name: String, params: Map<String, Any?>, callback: XBridgeMethod.Callback): Boolean {
            val method = xBridgeMethods[name] ?: return false
            method.handle(XReadableMap(params), callback, XBridgePlatformType.WEB)
            return true
        }
    }

    class ServiceManager {
        private val services = ConcurrentHashMap<Class<*>, Any>()

        fun <T : Any> register(type: Class<T>, service: T) {
            services[type] = service
        }

        fun <T> getService(type: Class<T>): T? = type.cast(services[type])
    }
}
