/*
 * The current user's feature gates, by key; off unless switched on.
 */
package featuregate

import java.util.concurrent.ConcurrentHashMap

class FeatureGateService {
    private val gates = ConcurrentHashMap<String, Boolean>()

    fun isCurrentEnable(key: String): Boolean = gates[key] == true

    fun isEnable(key: String): Boolean = isCurrentEnable(key)

    fun setEnable(key: String, enabled: Boolean) {
        gates[key] = enabled
    }
}
