/*
 * Typed key-value access with nullable values; a null put removes the key.
 */
package com.ss.android.lark.storage.kv.repo

interface KvRepo {
    fun getString(key: String): String?
    fun putString(key: String, value: String?)
    fun getBoolean(key: String): Boolean?
    fun putBoolean(key: String, value: Boolean?)
    fun getInt(key: String): Int?
    fun putInt(key: String, value: Int?)
    fun getLong(key: String): Long?
    fun putLong(key: String, value: Long?)
    fun getFloat(key: String): Float?
    fun putFloat(key: String, value: Float?)
    fun remove(key: String)
    fun clear()
}
