/*
 * One named key-value store kept in a SharedPreferences file: reads with defaults, writes, key
 * listing, and a KvRepo view with nullable values.
 */
package com.ss.android.lark.storage.kv.repo

import android.content.Context
import android.content.SharedPreferences
import com.ss.android.lark.utils.LarkContext

open class KvStore(private val sp: SharedPreferences) : KvRepo {

    fun getAllKeys(): Set<String>? = sp.all.keys.toSet()

    fun contains(key: String): Boolean = sp.contains(key)

    fun getString(key: String, defValue: String?): String? = typed(key) { sp.getString(key, defValue) } ?: defValue

    fun getLong(key: String, defValue: Long): Long = typed(key) { sp.getLong(key, defValue) } ?: defValue

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()


    /** Null when the key is absent or holds a value of another type. */
    private fun <T> typed(key: String, read: () -> T): T? =
        if (!sp.contains(key)) null else try { read() } catch (e: ClassCastException) { null }

    override fun getString(key: String): String? = typed(key) { sp.getString(key, null) }
    override fun putString(key: String, value: String?) = edit(key, value) { putString(key, it) }
    override fun getBoolean(key: String): Boolean? = typed(key) { sp.getBoolean(key, false) }
    override fun putBoolean(key: String, value: Boolean?) = edit(key, value) { putBoolean(key, it) }
    override fun getInt(key: String): Int? = typed(key) { sp.getInt(key, 0) }
    override fun putInt(key: String, value: Int?) = edit(key, value) { putInt(key, it) }
    override fun getLong(key: String): Long? = typed(key) { sp.getLong(key, 0L) }
    override fun putLong(key: String, value: Long?) = edit(key, value) { putLong(key, it) }
    override fun getFloat(key: String): Float? = typed(key) { sp.getFloat(key, 0f) }
    override fun putFloat(key: String, value: Float?) = edit(key, value) { putFloat(key, it) }

    private fun <T> edit(key: String, value: T?, put: SharedPreferences.Editor.(T) -> Unit) {
        val editor = sp.edit()
        if (value == null) editor.remove(key) else editor.put(value)
        editor.apply()
    }

    override fun remove(key: String) = sp.edit().remove(key).apply()

    override fun clear() = sp.edit().clear().apply()

    fun getInt(key: String, defValue: Int): Int = typed(key) { sp.getInt(key, defValue) } ?: defValue

    companion object {
        @Volatile private var instance: KvStore? = null

        /** The app-wide store, kept in the "lark_kv" preferences file. */
        @JvmStatic
        fun getInstance(): KvStore = instance ?: synchronized(this) {
            instance ?: KvStore(LarkContext.getApplication().getSharedPreferences("lark_kv", Context.MODE_PRIVATE)).also { instance = it }
        }
    }
}
