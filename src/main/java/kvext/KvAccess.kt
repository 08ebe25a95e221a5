/*
 * Typed access to one store of a KvStorage: of(storage) opens its "default" store.
 */
package kvext

import com.ss.android.lark.storage.kv.repo.KvStore
import com.ss.android.lark.storage.kv.storage.KvStorage

class KvAccess private constructor(private val store: KvStore) {
    fun getInt(key: String, defValue: Int): Int = store.getInt(key, defValue)

    fun putInt(key: String, value: Int) = store.putInt(key, value)

    companion object {
        @JvmStatic
        fun of(storage: KvStorage) = KvAccess(storage.openStore("default", "default"))
    }
}
