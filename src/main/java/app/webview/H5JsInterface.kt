/*
 * What a page's script reaches as "h5": a call names an H5 event and hands its params as JSON; the
 * event's JS handler answers, or null for an event no handler serves.
 */
package app.webview

import android.webkit.JavascriptInterface
import com.ss.android.lark.openapi.move.JSHandler

class H5JsInterface(private val handlers: Map<String, JSHandler<String>>) {
    @JavascriptInterface
    fun call(event: String, params: String?): String? = handlers[event]?.handle(params)
}
