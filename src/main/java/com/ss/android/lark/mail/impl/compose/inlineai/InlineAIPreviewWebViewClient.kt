/*
 * Web client of the inline AI preview: keeps every navigation inside the preview editor.
 */
package com.ss.android.lark.mail.impl.compose.inlineai

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ss.android.lark.mail.impl.mailtoolbar.ComposeWebView

class InlineAIPreviewWebViewClient(private val editor: ComposeWebView) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = true
}
