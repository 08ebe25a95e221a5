/*
 * Stand-in for the Lynx/web Bullet engine core: init makes the default manager, whose core
 * provider is the kit popups render with. Before init there is no default.
 */
package com.bytedance.ies.bullet.core

import android.content.Context

class BulletCoreManager private constructor(private val provider: CoreProvider) {
    class CoreProvider(val context: Context)

    fun getCoreProvider(): CoreProvider? = provider

    companion object {
        @Volatile
        private var default: BulletCoreManager? = null

        @JvmStatic
        fun getDefault(): BulletCoreManager? = default

        @JvmStatic
        fun init(context: Context) {
            default = BulletCoreManager(CoreProvider(context.applicationContext))
        }
    }
}
