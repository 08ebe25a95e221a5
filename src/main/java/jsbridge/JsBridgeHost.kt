/*
 * The page side of the JS bridge: runs a named JS method and delivers a bridge callback.
 */
package jsbridge

import android.webkit.ValueCallback

interface JsBridgeHost {
    fun callMethod(method: String, params: String, callback: ValueCallback<String>)

    fun executeCallback(bridgeName: String, params: String)
}
