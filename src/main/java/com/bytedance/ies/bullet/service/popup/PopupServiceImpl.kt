/*
 * A popup service that hands layout params, content and title bar creation to an optional
 * PopupConfig, so each of those getters returns null when no config was given. openPopup turns a
 * schema into a popup model, tags the session's context map as a popup view and shows a
 * BulletPopUpFragment, reporting success as a Boolean.
 */
package com.bytedance.ies.bullet.service.popup

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.bullet.core.BulletCoreManager
import com.bytedance.ies.bullet.service.base.impl.BaseBulletService
import com.bytedance.ies.bullet.service.base.impl.ContextProviderManager
import popupapi.PopupConfig
import popupapi.PopupContent
import popupapi.PopupService
import popupapi.PopupTitleBarContent
import popupparams.PopupOpenParams

/**
 * default popup service
 */
class PopupServiceImpl(private val popupConfig: PopupConfig?) : BaseBulletService(), PopupService {

    fun getPopupConfig(): PopupConfig? = popupConfig

    override fun getPopupLayoutParams(): FrameLayout.LayoutParams? {
        return getPopupConfig()?.getContentParams()
    }

    override fun createPopupContent(context: Context): PopupContent? {
        return getPopupConfig()?.createContent(context)
    }

    override fun createPopupTitleBar(context: Context): PopupTitleBarContent? {
        return getPopupConfig()?.createTitleBar(context)
    }

    override fun getPopupTitleBarParams(): FrameLayout.LayoutParams? {
        return getPopupConfig()?.getTitleBarParams()
    }

    override fun getPopupFragments(): List<BulletPopUpFragment> {
        // Returns the active popups in the reverse of the order getActivePopups gives them.
        return BulletPopUpFragment.getActivePopups().reversed()
    }

    override fun openPopup(context: Context, schema: Uri, config: PopupOpenParams): Boolean {
        // A FragmentActivity is needed for its fragment manager, and a core provider for the
        // fragment; missing either ends with false before any model is built.
        val activity = context as? FragmentActivity ?: return false
        val kit = BulletCoreManager.getDefault()?.getCoreProvider() ?: return false
        val bullet = PopupSchemaModel.fromSchema(schema, config.getSchemaOptions(), activity)
        val h = bullet.getSessionId()
        // With no session id the context map is left untouched; with an id but no map, the safe
        // call skips the write.
        if (h != null) {
            ContextProviderManager.getInstance().getContextMap(h)?.putStringIfAbsent("view_type", "popup")
        }
        // Any exception from creating or showing the fragment is caught and becomes false; a show
        // call that returns normally yields true.
        return kotlin.runCatching {
            BulletPopUpFragment.create(activity, bullet, kit, config.getFragmentOptions()).show(activity.supportFragmentManager, "BulletPopUp")
        }.isSuccess
    }
}
