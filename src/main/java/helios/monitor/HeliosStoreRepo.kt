/*
 * Adapts a KvStore to the monitor's StoreRepo interface, delegating single reads and writes
 * directly and loading every string value in bulk in getAll.
 */
package helios.monitor

import android.os.SystemClock
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import com.ss.android.lark.storage.kv.repo.KvStore
import monitorservice.StoreRepo

internal class HeliosStoreRepo(private val repo: KvStore) : StoreRepo {

    override fun getAll(): MutableMap<String, *>? {
        try {
            val start = SystemClock.elapsedRealtime()
            val result = mutableMapOf<String, Any>()
            // Keys whose string lookup returns null are skipped rather than stored, so the result
            // holds only non-null strings.
            repo.getAllKeys()?.forEach {
                result[it] = repo.getString(it, null) ?: return@forEach
            }
            ScsLogger.info(
                "ApiMonitor",
                "HeliosStoreRepoImpl preloadAllCacheFromMMKV success cost " +
                    "${SystemClock.elapsedRealtime() - start} ms."
            )
            return result
        } catch (e: Exception) {
            // Any exception is logged, and getAll then returns null instead of a partly filled
            // map.
            ScsLogger.error("ApiMonitor", "HeliosStoreRepoImpl preloadAllCacheFromMMKV failed，reason：${e.message}")
        }
        return null
    }

    override fun getLong(key: String, defValue: Long): Long = repo.getLong(key, defValue)

    /**
     * Returns defValue whenever the store yields null.
     */
    override fun getString(key: String, defValue: String?): String? = repo.getString(key, defValue) ?: defValue

    override fun putLong(key: String, value: Long) = repo.putLong(key, value)

    override fun putString(key: String, value: String) = repo.putString(key, value)

    override fun remove(key: String) = repo.remove(key)

    override fun clear() = repo.clear()
}
