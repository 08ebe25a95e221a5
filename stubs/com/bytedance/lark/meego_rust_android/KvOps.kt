/*
 * Stands in for the native (Rust) key-value database: one SQLite file per handle, holding typed
 * values per domain and key with an optional expiry time, and a table of user action tracks.
 */
package com.bytedance.lark.meego_rust_android

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ss.android.lark.utils.LarkContext
import java.util.concurrent.ConcurrentHashMap

enum class DataType { OfBool, OfInt, OfDouble, OfString }

sealed class Value
data class BoolValue(val value: Boolean) : Value()
data class LongValue(val value: Long) : Value()
data class DoubleValue(val value: Double) : Value()
data class StringValue(val value: String) : Value()

/** The scope a database belongs to, such as the global one or a user's. */
class DbScope(val name: String)

class DbHandle internal constructor(val name: String) {
    internal val db: SQLiteDatabase = object : SQLiteOpenHelper(LarkContext.getApplication(), "rustdb_$name.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE kv (domain TEXT NOT NULL, k TEXT NOT NULL, type TEXT NOT NULL, v TEXT NOT NULL, expire INTEGER, PRIMARY KEY (domain, k))")
            db.execSQL("CREATE TABLE track (scene INTEGER, meego TEXT, action INTEGER, ts INTEGER)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }.writableDatabase
}

object KvOps {
    private val handles = ConcurrentHashMap<String, DbHandle>()

    fun open(storageName: String, scope: DbScope): DbHandle {
        val name = "${scope.name}_$storageName"
        // One handle per running application and database name.
        return handles.getOrPut("${System.identityHashCode(LarkContext.getApplication())}:$name") { DbHandle(name) }
    }

    /** The stored value of that type, or null when absent, expired or of another type. */
    fun get(type: DataType, handle: DbHandle, domain: String, key: String): Value? {
        handle.db.rawQuery("SELECT type, v, expire FROM kv WHERE domain = ? AND k = ?", arrayOf(domain, key)).use { c ->
            if (!c.moveToFirst() || c.getString(0) != type.name) return null
            if (!c.isNull(2) && c.getLong(2) <= System.currentTimeMillis()) return null
            val v = c.getString(1)
            return when (type) {
                DataType.OfBool -> BoolValue(v.toBoolean())
                DataType.OfInt -> LongValue(v.toLong())
                DataType.OfDouble -> DoubleValue(v.toDouble())
                DataType.OfString -> StringValue(v)
            }
        }
    }

    /** expiredTsMillis is the time the entry expires at; null keeps it. */
    fun put(isAsync: Boolean, handle: DbHandle, domain: String, key: String, value: Value, expiredTsMillis: Long?) {
        val (type, text) = when (value) {
            is BoolValue -> DataType.OfBool to value.value.toString()
            is LongValue -> DataType.OfInt to value.value.toString()
            is DoubleValue -> DataType.OfDouble to value.value.toString()
            is StringValue -> DataType.OfString to value.value
        }
        val row = ContentValues().apply {
            put("domain", domain); put("k", key); put("type", type.name); put("v", text); put("expire", expiredTsMillis)
        }
        handle.db.insertWithOnConflict("kv", null, row, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun addUserTrack(handle: DbHandle, sceneIndex: Int, meegoScene: String, action: Int, timeMillis: Long) {
        val row = ContentValues().apply { put("scene", sceneIndex); put("meego", meegoScene); put("action", action); put("ts", timeMillis) }
        handle.db.insert("track", null, row)
    }

    /** Counts tracks of the action since the given time; a null scene or meego scene matches any. */
    fun countUserTrack(handle: DbHandle, sceneIndex: Long?, meegoScene: String?, action: Int, sinceMillis: Long): Long? {
        val sql = StringBuilder("SELECT COUNT(*) FROM track WHERE action = ? AND ts >= ?")
        val args = mutableListOf(action.toString(), sinceMillis.toString())
        sceneIndex?.let { sql.append(" AND scene = ?"); args.add(it.toString()) }
        meegoScene?.let { sql.append(" AND meego = ?"); args.add(it) }
        handle.db.rawQuery(sql.toString(), args.toTypedArray()).use { c -> return if (c.moveToFirst()) c.getLong(0) else null }
    }

    fun deleteUserTrack(handle: DbHandle, beforeMillis: Long) {
        handle.db.delete("track", "ts < ?", arrayOf(beforeMillis.toString()))
    }
}
