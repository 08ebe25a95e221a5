/*
 * Keeps what the workplace prepared ahead of time: layouts inflated early (obtainView hands one out
 * once, else inflates) and pages preloaded by template type.
 */
package com.ss.android.appcenter.business.helper

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import pagecontent.PageContent
import java.util.concurrent.ConcurrentHashMap

object WebSessionHelper {
    private val preInflated = ConcurrentHashMap<Int, View>()
    private val preloaded = ConcurrentHashMap<String, PageContent>()

    fun preInflate(layoutRes: Int, activity: Activity) {
        preInflated[layoutRes] = LayoutInflater.from(activity).inflate(layoutRes, null, false)
    }

    fun obtainView(context: Context?, layoutRes: Int): View =
        preInflated.remove(layoutRes) ?: LayoutInflater.from(context).inflate(layoutRes, null, false)

    fun getPreloadedContent(tplType: String?): PageContent? = tplType?.let { preloaded[it] }

    fun clearPreloaded() = preloaded.clear()
}
