/*
 * Work-item feature switches, read from feature gating.
 */
package core

import com.ss.android.lark.featuregating.FeatureGatingModule

object FeatureSwitch {
    @JvmStatic
    fun isEnabled(key: String): Boolean = FeatureGatingModule.getFeatureGatingService().isEnable(key)
}
