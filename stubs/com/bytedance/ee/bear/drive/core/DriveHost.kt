/*
 * Stands in for the drive SDK's preview host: the screen owning the plugins and their shared view
 * models.
 */
package com.bytedance.ee.bear.drive.core

import androidx.lifecycle.LifecycleOwner

class DriveHost(val lifecycleOwner: LifecycleOwner) {
    private val viewModels = HashMap<Class<*>, Any>()

    fun <T : Any> viewModel(type: Class<T>): T =
        type.cast(viewModels.getOrPut(type) { type.getDeclaredConstructor().newInstance() })
}
