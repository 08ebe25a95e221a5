/*
 * Stands in for the drive SDK's plugin base: attached to a DriveHost, it reaches the host's
 * lifecycle owner and shared view models, and receives pause events.
 */
package com.bytedance.ee.bear.drive.core

import androidx.lifecycle.LifecycleOwner
import com.bytedance.ee.bear.browser.plugin.PauseEvent

abstract class AbsDrivePlugin {
    private var host: DriveHost? = null

    val lifecycleOwner: LifecycleOwner
        get() = checkNotNull(host) { "plugin not attached" }.lifecycleOwner

    open fun onAttachToHost(host: DriveHost) {
        this.host = host
    }

    fun <T : Any> viewModel(type: Class<T>): T = checkNotNull(host) { "plugin not attached" }.viewModel(type)

    open fun onPause(event: PauseEvent) {}
}
