/*
 * The meeting's feature gates by key, as the settings backend switched them; off unless on.
 */
package featuregate

import java.util.concurrent.ConcurrentHashMap

object FeatureGate {
    private val gates = ConcurrentHashMap<String, Boolean>()

    @JvmStatic
    fun isEnabled(key: String): Boolean = gates[key] == true

    @JvmStatic
    fun setEnabled(key: String, enabled: Boolean) {
        gates[key] = enabled
    }
}
