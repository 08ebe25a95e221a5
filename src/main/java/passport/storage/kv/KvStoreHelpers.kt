/*
 * Helpers of the passport key-value store: storage names, JSON for generic values, typed reads and
 * writes on a KvRepo, and doubles carried as the bits of a Long.
 */
package passport.storage.kv

import com.google.gson.Gson
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.storage.kv.repo.KvRepo

private val gson = Gson()

/** For example ("KvStoreImpl", "u1") gives "KvStoreImpl_u1". */
internal fun userKey(prefix: String, userId: String?): String = "${prefix}_$userId"

internal fun defaultStoreName(): String = "passport_kv"

internal fun <T> toJson(tag: String, value: T, type: Class<T>): String? = try {
    gson.toJson(value, type)
} catch (e: Exception) {
    PassportLog.c(tag, "toJson error, ${e.message}")
    null
}

internal fun <T> fromJson(tag: String, json: String?, type: Class<T>): T? = try {
    json?.let { gson.fromJson(it, type) }
} catch (e: Exception) {
    PassportLog.c(tag, "fromJson error, ${e.message}")
    null
}

internal fun readBoolean(repo: KvRepo, key: String): Boolean? = repo.getBoolean(key)
internal fun writeBoolean(repo: KvRepo, key: String, value: Boolean?) = repo.putBoolean(key, value)
internal fun readInt(repo: KvRepo, key: String): Int? = repo.getInt(key)
internal fun writeInt(repo: KvRepo, key: String, value: Int?) = repo.putInt(key, value)
internal fun readLong(repo: KvRepo, key: String): Long? = repo.getLong(key)
internal fun writeLong(repo: KvRepo, key: String, value: Long?) = repo.putLong(key, value)
internal fun readFloat(repo: KvRepo, key: String): Float? = repo.getFloat(key)
internal fun writeFloat(repo: KvRepo, key: String, value: Float?) = repo.putFloat(key, value)

internal fun Double?.toStoredLong(): Long? = this?.let { java.lang.Double.doubleToRawLongBits(it) }
internal fun Long?.toStoredDouble(): Double? = this?.let { java.lang.Double.longBitsToDouble(it) }
