/*
 * Stand-in for the mail web editor engine's view: a WebView for the editor page, whose content the
 * stand-in keeps on this side, since no editor script runs here; getDeltaSet answers from it as the
 * editor's JS bridge would (one insert of the text).
 */
package com.ss.android.lark.mail.impl.mailtoolbar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.lark.mail.impl.compose.inlineai.InlineAIDelegate

open class ComposeWebView(context: Context) : FrameLayout(context) {
    val webView = WebView(context)
    var content = ""
        private set
    var editable = true
        private set
    var editorParams: Map<String, String> = emptyMap()
        private set

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val settings: WebSettings get() = webView.settings

    fun setBridgeWebViewClient(client: WebViewClient) {
        webView.webViewClient = client
    }

    fun initEditor(params: Map<String, String>) {
        editorParams = HashMap(params)
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun setContent(html: String, scrollToEnd: Boolean) {
        content = html
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    fun clearContent() {
        setContent("", false)
    }

    fun getDeltaSet(callback: InlineAIDelegate.DeltaSetCallback) {
        val ops = JsonArray().apply { add(JsonObject().apply { addProperty("insert", content) }) }
        // The editor answers asynchronously, like its JS bridge, also while the view is detached.
        Handler(Looper.getMainLooper()).post { callback.onDeltaSet(JsonObject().apply { add("ops", ops) }.toString()) }
    }
}
