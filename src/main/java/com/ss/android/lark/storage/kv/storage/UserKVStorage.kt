/*
 * One user's key-value storage: each named repo is a SharedPreferences file of that user, and a
 * repo's key converters map every key before it is read or written.
 */
package com.ss.android.lark.storage.kv.storage

import android.content.Context
import android.content.SharedPreferences
import com.ss.android.lark.storage.kv.repo.KvStore
import kvkey.KeyTransformer

class UserKVStorage(private val context: Context, private val userId: String) {
    class RepoConfig {
        var keyConverters: List<KeyTransformer> = emptyList()
    }

    fun getRepo(name: String, configure: RepoConfig.() -> Unit = {}): KvStore {
        val config = RepoConfig().apply(configure)
        val sp = context.getSharedPreferences("${userId}_$name", Context.MODE_PRIVATE)
        val keyOf = { key: String -> config.keyConverters.fold(key) { k, t -> t.transform(k) } }
        return KvStore(if (config.keyConverters.isEmpty()) sp else KeyedPreferences(sp, keyOf))
    }

    /** Preferences whose keys all pass through keyOf. */
    private class KeyedPreferences(private val sp: SharedPreferences, private val keyOf: (String) -> String) : SharedPreferences by sp {
        override fun getString(key: String, defValue: String?): String? = sp.getString(keyOf(key), defValue)
        override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? = sp.getStringSet(keyOf(key), defValues)
        override fun getInt(key: String, defValue: Int): Int = sp.getInt(keyOf(key), defValue)
        override fun getLong(key: String, defValue: Long): Long = sp.getLong(keyOf(key), defValue)
        override fun getFloat(key: String, defValue: Float): Float = sp.getFloat(keyOf(key), defValue)
        override fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(keyOf(key), defValue)
        override fun contains(key: String): Boolean = sp.contains(keyOf(key))
        override fun edit(): SharedPreferences.Editor = KeyedEditor(sp.edit(), keyOf)
    }

    private class KeyedEditor(private val e: SharedPreferences.Editor, private val keyOf: (String) -> String) : SharedPreferences.Editor by e {
        override fun putString(key: String, value: String?) = this.also { e.putString(keyOf(key), value) }
        override fun putStringSet(key: String, values: Set<String>?) = this.also { e.putStringSet(keyOf(key), values) }
        override fun putInt(key: String, value: Int) = this.also { e.putInt(keyOf(key), value) }
        override fun putLong(key: String, value: Long) = this.also { e.putLong(keyOf(key), value) }
        override fun putFloat(key: String, value: Float) = this.also { e.putFloat(keyOf(key), value) }
        override fun putBoolean(key: String, value: Boolean) = this.also { e.putBoolean(keyOf(key), value) }
        override fun remove(key: String) = this.also { e.remove(keyOf(key)) }
        override fun clear() = this.also { e.clear() }
    }
}
