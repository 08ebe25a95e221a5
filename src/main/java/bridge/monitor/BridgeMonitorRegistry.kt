/*
 * Holds BridgeMonitor instances in a mutable list; addMonitor appends, keeping both duplicates and
 * insertion order.
 */
package bridge.monitor

class BridgeMonitorRegistry {
    val monitors: MutableList<BridgeMonitor> = mutableListOf()

    fun addMonitor(monitor: BridgeMonitor) {
        monitors.add(monitor)
    }
}
