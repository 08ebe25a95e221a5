/*
 * One user setting kept on the backend under a name, with its last read value in
 * SettingsCacheManager: load answers from the cache unless asked to go to the backend, update
 * writes through and then tells onChanged. Every synced setting is listed in all, for
 * UserSettingSync to preload.
 */
package usersettingsync

import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.sdk.SettingsBackend
import java.util.concurrent.CopyOnWriteArrayList

class SyncedSetting<T : Any>(val key: String, private val default: T) {
    init {
        all.add(this)
    }

    /** The cached value, or the default before anything was read. */
    @Suppress("UNCHECKED_CAST")
    fun current(): T = SettingsCacheManager.getInstance().get(key) as T? ?: default

    @Suppress("UNCHECKED_CAST")
    fun load(forceRemote: Boolean, callback: IGetDataCallback<T>?) {
        val cached = SettingsCacheManager.getInstance().get(key) as T?
        if (!forceRemote && cached != null) {
            callback?.onSuccess(cached)
            return
        }
        SettingsBackend.call(callback) {
            SettingsBackend.get(key, default).also { SettingsCacheManager.getInstance().put(key, it) }
        }
    }

    fun update(value: T, callback: IGetDataCallback<Boolean>?, onChanged: (T) -> Unit) {
        SettingsBackend.call(callback) {
            SettingsBackend.put(key, value)
            SettingsCacheManager.getInstance().put(key, value)
            onChanged(value)
            true
        }
    }

    companion object {
        @JvmField
        val all: MutableList<SyncedSetting<*>> = CopyOnWriteArrayList()
    }
}
