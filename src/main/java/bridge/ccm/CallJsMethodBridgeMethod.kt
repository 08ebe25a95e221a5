/*
 * Bridge method "ccm.callJSMethod" asks the context's JsBridgeHost to run a named JS method with a
 * params string, and returns the JS result through the bridge callback.
 */
package bridge.ccm

import android.webkit.ValueCallback
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import jsbridge.JsBridgeHost

class CallJsMethodBridgeMethod : XCoreBridgeMethod() {

    override fun getName(): String {
        return METHOD_NAME
    }

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val jsb = provideContext(JsBridgeHost::class.java)
        // The success callback fires only when the host delivers a result, wrapped under the
        // "data" key. If no host is provided, the callback never fires.
        jsb?.callMethod(params.getString("method"), params.getString("params"), ValueCallback { result -> onSuccess(callback, mutableMapOf("data" to result)) })
    }

    companion object {
        private const val METHOD_NAME = "ccm.callJSMethod"
    }
}
