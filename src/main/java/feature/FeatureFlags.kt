/*
 * Docs feature switches, read from feature gating.
 */
package feature

import com.ss.android.lark.featuregating.FeatureGatingModule

object FeatureFlags {
    const val SHORTCUT = "spacekit.mobile.shortcut_enable"

    @JvmStatic
    fun isShortcutEnabled(): Boolean = FeatureGatingModule.getFeatureGatingService().isEnable(SHORTCUT)
}
