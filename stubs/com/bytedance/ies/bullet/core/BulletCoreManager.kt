/*
 * Stand-in for the Lynx/web Bullet engine core: init makes the default manager, whose core
 * provider is the kit popups render with, and keeps the popup service the app's start-up hands it.
 */
package com.bytedance.ies.bullet.core

import android.content.Context
import popupapi.PopupService

class BulletCoreManager private constructor(private val provider: CoreProvider, private val popupService: PopupService) {
    class CoreProvider(val context: Context)

    fun getCoreProvider(): CoreProvider? = provider

    fun getPopupService(): PopupService = popupService

    companion object {
        @Volatile
        private var default: BulletCoreManager? = null

        @JvmStatic
        fun getDefault(): BulletCoreManager? = default

        @JvmStatic
        fun init(context: Context, popupService: PopupService) {
            default = BulletCoreManager(CoreProvider(context.applicationContext), popupService)
        }
    }
}
