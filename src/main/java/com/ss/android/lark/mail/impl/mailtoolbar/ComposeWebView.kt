/*
 * The mail editor view: a WebView running the editor page, with the editor's content kept on this
 * side too. setContent shows HTML, clearContent empties it, and getDeltaSet gives the content as
 * an editor delta set (one insert of the text).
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
