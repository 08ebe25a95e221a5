/*
 * Opens schema popups and hands out the configured popup parts and the popups now showing.
 */
package popupapi

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import com.bytedance.ies.bullet.service.popup.BulletPopUpFragment
import popupparams.PopupOpenParams

interface PopupService {
    fun getPopupLayoutParams(): FrameLayout.LayoutParams?
    fun createPopupContent(context: Context): PopupContent?
    fun createPopupTitleBar(context: Context): PopupTitleBarContent?
    fun getPopupTitleBarParams(): FrameLayout.LayoutParams?
    fun getPopupFragments(): List<BulletPopUpFragment>

    // True when the popup was shown.
    fun openPopup(context: Context, schema: Uri, config: PopupOpenParams): Boolean
}
