/*
 * The device-management module: other parts of the app hear from it when this device's status
 * changes.
 */
package moduleapi

import com.ss.android.lark.device.management.DeviceStatusChange
import java.util.concurrent.CopyOnWriteArrayList

class DeviceModule private constructor() {
    fun interface DeviceStatusListener {
        fun onDeviceStatusChanged(change: DeviceStatusChange)
    }

    val listeners = CopyOnWriteArrayList<DeviceStatusListener>()

    fun notifyDeviceStatusChanged(change: DeviceStatusChange) = listeners.forEach { it.onDeviceStatusChanged(change) }

    companion object {
        @JvmStatic
        val instance = DeviceModule()
    }
}
