/*
 * The current user's feature gates, by key, as the app's feature gating holds them; off unless
 * switched on.
 */
package featuregate

import com.ss.android.lark.featuregating.FeatureGatingModule

class FeatureGateService {
    private val gates get() = FeatureGatingModule.getFeatureGatingService()

    fun isCurrentEnable(key: String): Boolean = gates.isCurrentEnable(key, false)

    fun isEnable(key: String): Boolean = isCurrentEnable(key)

    fun setEnable(key: String, enabled: Boolean) {
        gates.setEnable(key, enabled)
    }
}
