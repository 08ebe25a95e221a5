/*
 * Holds the monitor configuration received from remote settings, and whether the SDK has finished
 * its init.
 */
package com.ss.android.lark.scs.monitor.settings

import monitorconfig.StateContext

object HeliosSettingsHandler {
    @Volatile
    private var initialized = false
    @Volatile
    private var remoteConfig: StateContext? = null

    @JvmStatic
    fun setInitialized(value: Boolean) {
        initialized = value
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    /** Set when remote settings deliver a configuration. */
    @JvmStatic
    fun updateRemoteConfig(config: StateContext?) {
        remoteConfig = config
    }

    @JvmStatic
    fun getRemoteConfig(): StateContext? = remoteConfig
}
