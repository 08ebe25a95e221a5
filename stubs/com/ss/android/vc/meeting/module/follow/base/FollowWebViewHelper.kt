/*
 * Stand-in for the web engine's document view used by follow: a plain view in place of the web
 * view, keeping the url and title it was asked to load, how often it reloaded, and whether it is ready.
 */
package com.ss.android.vc.meeting.module.follow.base

import android.content.Context
import android.view.View

class FollowWebViewHelper(context: Context) {
    val view: View = View(context)
    var url: String? = null
        private set
    var title: String? = null
        private set
    var reloadCount = 0
        private set
    /** Whether the loaded document lets the local user edit it. */
    var isEditable = false

    val isReady: Boolean
        get() = url != null

    fun load(url: String, title: String?) {
        this.url = url
        this.title = title
        view.contentDescription = title ?: url
    }

    fun reload() {
        if (url != null) reloadCount++
    }

    fun clear() {
        url = null
        title = null
        view.contentDescription = null
    }
}
