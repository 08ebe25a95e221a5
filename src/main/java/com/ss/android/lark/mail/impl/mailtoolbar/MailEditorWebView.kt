/*
 * The editor view used for the inline AI preview.
 */
package com.ss.android.lark.mail.impl.mailtoolbar

import android.content.Context

class MailEditorWebView(context: Context) : ComposeWebView(context)
