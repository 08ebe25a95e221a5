/*
 * What a popup is built from: layout params and factories for its content and title bar, and the
 * title bar's own handles.
 */
package popupapi

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

interface PopupConfig {
    fun getContentParams(): FrameLayout.LayoutParams?
    fun createContent(context: Context): PopupContent?
    fun createTitleBar(context: Context): PopupTitleBarContent?
    fun getTitleBarParams(): FrameLayout.LayoutParams?

    interface PopupConfigBuilder {
        fun getTitleView(): TextView?
        fun getBackView(): ImageView?
        fun getTitleBarRoot(): View?
        fun setTitleBarBackgroundColor(color: Int)
        fun setDefaultTitle(defaultTitle: CharSequence)
    }
}
