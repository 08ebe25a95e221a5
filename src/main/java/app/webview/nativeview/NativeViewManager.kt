/*
 * Gives the views native components use: the overlay container and the native layer.
 */
package app.webview.nativeview

import android.view.View

interface NativeViewManager {
    fun getView(): View

    fun getNativeView(): View
}
