/*
 * Follows the soft keyboard of the activity a web view is attached to and hands the height it
 * covers to the offset handler; release stops following.
 */
package com.ss.android.lark.openplatform.openapi.component.nativeview.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import com.bytedance.ee.larkwebview.base.LarkWebView
import componenthost.NativeComponentHost

class KeyboardHandler(
    private val host: NativeComponentHost,
    private val offsetHandler: KeyboardOffsetHandler,
    private val webView: LarkWebView
) {
    private var activity: Activity? = null
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = activity?.window?.decorView ?: return@OnGlobalLayoutListener
        val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        offsetHandler.onKeyboardOffset((root.height - visible.bottom).coerceAtLeast(0))
    }

    fun onAttach(activity: Activity) {
        release()
        this.activity = activity
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun release() {
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        activity = null
    }
}
