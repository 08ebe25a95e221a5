/*
 * The user's time zone and whether others see it, read and written on the backend; the update
 * reports success or failure through a plain function, and listeners hear each change.
 */
package timezone

import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.usersetting.service.timezone.ExposureTimeZoneSetting
import usersettingsync.SyncedSetting
import java.util.concurrent.CopyOnWriteArraySet

object TimeZoneManager {
    private val setting = SyncedSetting("time.zone", ExposureTimeZoneSetting())
    private val listeners = CopyOnWriteArraySet<TimeZoneListener>()

    fun getTimeZoneSetting(): ExposureTimeZoneSetting = setting.current()

    fun updateTimeZoneSetting(value: ExposureTimeZoneSetting, callback: (Boolean) -> Unit) {
        setting.update(value, object : IGetDataCallback<Boolean> {
            override fun onSuccess(data: Boolean) = callback(true)
            override fun onError(err: ErrorResult) = callback(false)
        }) { v -> listeners.forEach { it.onTimeZoneChanged(v) } }
    }

    fun addListener(listener: TimeZoneListener) { listeners.add(listener) }
    fun removeListener(listener: TimeZoneListener) { listeners.remove(listener) }
}
