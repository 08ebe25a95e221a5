/*
 * What the chat card code asks of the rest of the app: feature gates by key, and whether the app
 * plugin it works with is installed.
 */
package dependency

import featuregate.FeatureGateService

object ModuleDependency {
    object FeatureGating {
        @JvmField
        val service = FeatureGateService()

        @JvmStatic
        fun isEnabled(key: String): Boolean = service.isEnable(key)
    }

    class AppPlugin private constructor() {
        @Volatile
        var isInstalled: Boolean = false

        companion object {
            private val INSTANCE = AppPlugin()

            @JvmStatic
            fun get(): AppPlugin = INSTANCE
        }
    }
}
