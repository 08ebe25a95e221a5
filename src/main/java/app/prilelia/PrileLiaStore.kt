/*
 * Wraps a native key-value store, reading and writing bool, integer, double and string values
 * under a fixed domain and an optional key prefix. Each public call goes through a private read or
 * write helper. The helper fetches a database handle from the base class and passes a labelled
 * reader or writer object to the base class's execute, along with an async flag. The readers and
 * writers are small Supplier classes that call KvOps. A store instance holds no mutable state of
 * its own.
 */
package app.prilelia

import android.text.TextUtils
import androidx.core.util.Consumer
import androidx.core.util.Supplier
import com.bytedance.lark.meego_rust_android.BoolValue
import com.bytedance.lark.meego_rust_android.DataType
import com.bytedance.lark.meego_rust_android.DbHandle
import com.bytedance.lark.meego_rust_android.DbScope
import com.bytedance.lark.meego_rust_android.DoubleValue
import com.bytedance.lark.meego_rust_android.KvOps
import com.bytedance.lark.meego_rust_android.LongValue
import com.bytedance.lark.meego_rust_android.StringValue
import logging.AppLog
import storage.StorageBase

class PrileLiaStore(dbScope: DbScope?, private val domain: String, private val keyPrefix: String = "") : StorageBase("PrileLia", dbScope) {
    /**
     * Every KvOps call sees keys only through this method. With prefix "u1_" and key "token" the
     * stored key is "u1_token". An empty prefix leaves the key unchanged.
     */
    private fun applyPrefix(key: String) = if (keyPrefix.isEmpty()) key else keyPrefix + key

    /**
     * When getHandle returns null, the run block is skipped, so the method returns null and cb is
     * never passed on. The label "getBool#key" is built from the unprefixed key.
     */
    private fun readBool(isAsync: Boolean, key: String, cb: Consumer<Boolean>? = null): Boolean? {
        return getHandle()?.run {
            execute("getBool#$key", isAsync, BoolReader(this, this@PrileLiaStore, key), cb)
        }
    }

    private fun readDouble(isAsync: Boolean, key: String, cb: Consumer<Double>? = null): Double? {
        return getHandle()?.run {
            execute("getDouble#$key", isAsync, DoubleReader(this, this@PrileLiaStore, key), cb)
        }
    }

    private fun readInt(isAsync: Boolean, key: String, cb: Consumer<Long>? = null): Long? {
        return getHandle()?.run {
            execute("getInt#$key", isAsync, IntReader(this, this@PrileLiaStore, key), cb)
        }
    }

    private fun readString(isAsync: Boolean, key: String, cb: Consumer<String>? = null): String? {
        return getHandle()?.run {
            execute("getString#$key", isAsync, StringReader(this, this@PrileLiaStore, key), cb)
        }
    }

    /**
     * With no handle, the write is silently skipped. expiredTsMillis is passed to KvOps.put
     * exactly as received, and null is used for entries that do not expire.
     */
    private fun writeBool(isAsync: Boolean, key: String, value: Boolean, expiredTsMillis: Long?) {
        getHandle()?.run {
            execute("setBool#$key", isAsync, BoolWriter(this, this@PrileLiaStore, key, value, expiredTsMillis))
        }
    }

    private fun writeDouble(isAsync: Boolean, key: String, value: Double, expiredTsMillis: Long?) {
        getHandle()?.run {
            execute("setDouble#$key", isAsync, DoubleWriter(this, this@PrileLiaStore, key, value, expiredTsMillis))
        }
    }

    /**
     * Holds the handle and key so the lookup can run later, whenever execute calls get.
     */
    private class BoolReader(
        private val handle: DbHandle,
        private val store: PrileLiaStore,
        private val key: String
    ) : Supplier<Boolean?> {
        /**
         * The as? cast yields null when the key is missing or when it holds a value of a different
         * type, so a wrong-type read looks like an absent key.
         */
        override fun get() = (KvOps.get(DataType.OfBool, handle, store.domain, store.applyPrefix(key)) as? BoolValue)?.value
    }

    private class IntReader(
        private val handle: DbHandle,
        private val store: PrileLiaStore,
        private val key: String
    ) : Supplier<Long?> {
        override fun get() = (KvOps.get(DataType.OfInt, handle, store.domain, store.applyPrefix(key)) as? LongValue)?.value
    }

    private class DoubleReader(
        private val handle: DbHandle,
        private val store: PrileLiaStore,
        private val key: String
    ) : Supplier<Double?> {
        override fun get() = (KvOps.get(DataType.OfDouble, handle, store.domain, store.applyPrefix(key)) as? DoubleValue)?.value
    }

    private class StringReader(
        private val handle: DbHandle,
        private val store: PrileLiaStore,
        private val key: String
    ) : Supplier<String?> {
        override fun get() = (KvOps.get(DataType.OfString, handle, store.domain, store.applyPrefix(key)) as? StringValue)?.value
    }

    /**
     * The writer classes use the Supplier shape only so they fit execute. get performs the put and
     * returns Unit as a placeholder result.
     */
    private class BoolWriter(
        private val handle: DbHandle,
        private val store: PrileLiaStore,
        private val key: String, val value: Boolean,
        val expiredTsMillis: Long?
    ) : Supplier<Any> {
        fun run() {
            // The leading false is the same in all four writers. Only the value wrapper differs
            // between them.
            KvOps.put(false, handle, store.domain, store.applyPrefix(key), BoolValue(value), expiredTsMillis)
        }

        override fun get(): Any {
            run()
            return Unit
        }
    }

    private class IntWriter(
        private val handle: DbHandle,
        private val store: PrileLiaStore,
        private val key: String, val value: Long,
        val expiredTsMillis: Long?
    ) : Supplier<Any?> {
        fun run() {
            KvOps.put(false, handle, store.domain, store.applyPrefix(key), LongValue(value), expiredTsMillis)
        }

        override fun get(): Any {
            run()
            return Unit
        }
    }

    private class DoubleWriter(
        private val handle: DbHandle,
        private val store: PrileLiaStore,
        private val key: String, val value: Double,
        val expiredTsMillis: Long?
    ) : Supplier<Any?> {
        fun run() {
            KvOps.put(false, handle, store.domain, store.applyPrefix(key), DoubleValue(value), expiredTsMillis)
        }

        override fun get(): Any {
            run()
            return Unit
        }
    }

    private class StringWriter(
        private val handle: DbHandle,
        private val store: PrileLiaStore,
        private val key: String,
        private val value: String,
        val expiredTsMillis: Long?
    ) : Supplier<Any?> {
        fun run() {
            KvOps.put(false, handle, store.domain, store.applyPrefix(key), StringValue(value), expiredTsMillis)
        }

        override fun get(): Any {
            run()
            return Unit
        }
    }

    /**
     * All public getters and setters pass false for the async flag. Only setValue lets the caller
     * choose.
     */
    fun getBool(key: String): Boolean? {
        return readBool(false, key)
    }

    fun getDouble(key: String): Double? {
        return readDouble(false, key)
    }

    fun getInt(key: String): Long? {
        return readInt(false, key)
    }

    fun getString(key: String): String? {
        return readString(false, key)
    }

    fun setString(key: String, value: String) {
        writeString(false, key, value, null)
    }

    /**
     * expiredMillis is passed through unchanged, with no zero or negative check, unlike setValue.
     */
    fun setStringWithExpiry(key: String, value: String, expiredMillis: Long) {
        writeString(false, key, value, expiredMillis)
    }

    private fun writeString(async: Boolean, key: String, value: String, expiredTsMillis: Long?) {
        getHandle()?.run {
            execute("setString#$key", async, StringWriter(this, this@PrileLiaStore, key, value, expiredTsMillis))
        }
    }

    fun setValue(isAsync: Boolean, key: String, dataType: String, value: Any?, expiredMillis: Long) {
        // A null value is dropped before any type check, so nothing is written and nothing is
        // logged.
        if (value == null) {
            return
        }
        // A non-positive expiry means the value does not expire
        val expiredTsMillis = if (expiredMillis <= 0) null else expiredMillis
        // dataType is matched with exact, case-sensitive strings, and the value's runtime type
        // must also match, or the else branch only logs and writes nothing. For example, an "int"
        // with 3.7 is stored as 3, and a "double" with the integer 2 is stored as 2.0.
        when {
            TextUtils.equals(dataType, "String") && value is String -> writeString(isAsync, key, value, expiredTsMillis)
            TextUtils.equals(dataType, "bool") && value is Boolean -> writeBool(isAsync, key, value, expiredTsMillis)
            TextUtils.equals(dataType, "int") && value is Number -> writeInt(isAsync, key, value.toLong(), expiredTsMillis)
            TextUtils.equals(dataType, "double") && value is Number -> writeDouble(isAsync, key, value.toDouble(), expiredTsMillis)
            else -> AppLog.log("Rust", "setPrimitive: $dataType value is not ${value.javaClass.simpleName}")
        }
    }

    /**
     * Follows the same pattern as the other writers: the label is "setInt#key", and the call is
     * skipped when there is no handle.
     */
    private fun writeInt(async: Boolean, key: String, value: Long, expiredTsMillis: Long?) {
        getHandle()?.run {
            execute("setInt#$key", async, IntWriter(this, this@PrileLiaStore, key, value, expiredTsMillis))
        }
    }
}
