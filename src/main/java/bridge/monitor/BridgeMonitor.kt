/*
 * Contract for observing bridge calls: one report per call, carrying its request JSON, the
 * resulting Status and an OPTrace that may be null.
 */
package bridge.monitor

import com.bytedance.ee.larkwebview.bridge.Status
import com.ss.android.lark.opmonitor.trace.OPTrace

import nativecomponent.NativeComponentCode

import org.json.JSONObject

interface BridgeMonitor {
    fun reportBridgeCall(handlerName: String, id: String, nativeComponentCode: NativeComponentCode, request: JSONObject, viewType: String, method: String, status: Status, opTrace: OPTrace?)
}
