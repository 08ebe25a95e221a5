/*
 * Opens the app links of one path: canOpen checks the link, handle acts on it, and
 * needBackToLark says whether the user returns to the app afterwards.
 */
package com.ss.android.lark.applink

import android.content.Context

interface AppLinkHandler {
    fun canOpen(context: Context?, appLink: AppLink?): Boolean
    fun handle(context: Context?, appLink: AppLink?): Boolean
    fun needBackToLark(): Boolean
}
