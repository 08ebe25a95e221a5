/*
 * A KvRepo over a primary store that takes over an older native repo: a read that misses the
 * primary store finds the value in the native repo, copies it over and drops the old copy; writes
 * go to the primary store and drop any old copy so it cannot come back.
 */
package com.ss.android.lark.storage.kv.repo

class MigrationKvRepo(private val store: KvRepo, private val nativeRepo: KvRepo?) : KvRepo {

    private fun <T> read(key: String, get: KvRepo.(String) -> T?, put: KvRepo.(String, T?) -> Unit): T? {
        store.get(key)?.let { return it }
        val old = nativeRepo?.get(key) ?: return null
        store.put(key, old)
        nativeRepo.remove(key)
        return old
    }

    private fun <T> write(key: String, value: T?, put: KvRepo.(String, T?) -> Unit) {
        store.put(key, value)
        nativeRepo?.remove(key)
    }

    override fun getString(key: String) = read(key, KvRepo::getString, KvRepo::putString)
    override fun putString(key: String, value: String?) = write(key, value, KvRepo::putString)
    override fun getBoolean(key: String) = read(key, KvRepo::getBoolean, KvRepo::putBoolean)
    override fun putBoolean(key: String, value: Boolean?) = write(key, value, KvRepo::putBoolean)
    override fun getInt(key: String) = read(key, KvRepo::getInt, KvRepo::putInt)
    override fun putInt(key: String, value: Int?) = write(key, value, KvRepo::putInt)
    override fun getLong(key: String) = read(key, KvRepo::getLong, KvRepo::putLong)
    override fun putLong(key: String, value: Long?) = write(key, value, KvRepo::putLong)
    override fun getFloat(key: String) = read(key, KvRepo::getFloat, KvRepo::putFloat)
    override fun putFloat(key: String, value: Float?) = write(key, value, KvRepo::putFloat)

    override fun remove(key: String) {
        store.remove(key)
        nativeRepo?.remove(key)
    }

    override fun clear() {
        store.clear()
        nativeRepo?.clear()
    }
}
