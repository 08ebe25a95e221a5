/*
 * Base of the MyAI app-link handlers; by default a link returns the user to the app.
 */
package com.ss.android.lark.myai.applink

import com.ss.android.lark.applink.AppLinkHandler

abstract class BaseAppLinkHandler : AppLinkHandler {
    override fun needBackToLark(): Boolean = true
}
