/*
 * Bridge method "ccm.executeJSBridgeCallback" forwards a callback name and its params string to
 * the JsBridgeHost that the bridge context provides.
 */
package bridge.ccm

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import jsbridge.JsBridgeHost

class ExecuteJsCallbackBridgeMethod : XCoreBridgeMethod() {

    override fun getName(): String {
        return METHOD_NAME
    }

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val jsb = provideContext(JsBridgeHost::class.java)
        // When no host is provided, the call does nothing. The bridge callback is not invoked in
        // either case.
        jsb?.executeCallback(params.getString("bridgeName"), params.getString("params"))
    }

    companion object {
        private const val METHOD_NAME = "ccm.executeJSBridgeCallback"
    }
}
