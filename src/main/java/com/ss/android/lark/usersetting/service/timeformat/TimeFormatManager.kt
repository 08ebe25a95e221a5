/*
 * The user's time format (24-hour or 12-hour), read and written on the backend; listeners hear
 * each change.
 */
package com.ss.android.lark.usersetting.service.timeformat

import com.larksuite.framework.callback.IGetDataCallback
import timeformat.TimeFormatListener
import usersettingsync.SyncedSetting
import java.util.concurrent.CopyOnWriteArraySet

class TimeFormatManager private constructor() {
    private val setting = SyncedSetting("time.format", TimeFormatSetting())
    private val listeners = CopyOnWriteArraySet<TimeFormatListener>()

    fun getTimeFormatSetting(): TimeFormatSetting = setting.current()

    fun loadTimeFormat(callback: IGetDataCallback<TimeFormatSetting>?) = setting.load(false, callback)

    fun updateTimeFormat(value: TimeFormatSetting, callback: IGetDataCallback<Boolean>?) =
        setting.update(value, callback) { v -> listeners.forEach { it.onTimeFormatChanged(v) } }

    fun addListener(listener: TimeFormatListener) { listeners.add(listener) }
    fun removeListener(listener: TimeFormatListener) { listeners.remove(listener) }

    companion object {
        private val INSTANCE = TimeFormatManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
