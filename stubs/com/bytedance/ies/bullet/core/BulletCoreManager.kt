/*
 * Stand-in for the Lynx/web Bullet engine core: init makes the default manager, whose core
 * provider is the kit popups render with, and looks up the popup service the registry names.
 */
package com.bytedance.ies.bullet.core

import android.content.Context
import com.bytedance.ies.bullet.service.popup.PopupConfigImpl
import com.ss.android.lark.ClaymoreHelper_379189486
import popupapi.PopupConfig
import popupapi.PopupService

class BulletCoreManager private constructor(private val provider: CoreProvider, private val popupService: PopupService?) {
    class CoreProvider(val context: Context)

    fun getCoreProvider(): CoreProvider? = provider

    fun getPopupService(): PopupService? = popupService

    companion object {
        @Volatile
        private var default: BulletCoreManager? = null

        @JvmStatic
        fun getDefault(): BulletCoreManager? = default

        @JvmStatic
        fun init(context: Context) {
            default = BulletCoreManager(CoreProvider(context.applicationContext), lookUpPopupService())
        }

        /** The first class the registry names for PopupService that loads, made with the engine's popup config. */
        private fun lookUpPopupService(): PopupService? =
            ClaymoreHelper_379189486.getInterfaceImplsMap()[PopupService::class.java.name].orEmpty().sorted().firstNotNullOfOrNull { name ->
                runCatching {
                    Class.forName(name).getConstructor(PopupConfig::class.java).newInstance(PopupConfigImpl.Builder().build()) as? PopupService
                }.getOrNull()
            }
    }
}
