/*
 * Creates and caches one StoreRepo per repo name and store mode. A store mode of 1 selects a
 * multi-process KV repo, and any other value selects a single-process one.
 */
package helios.monitor

import com.ss.android.lark.storage.kv.repo.KVRepoConfig
import kvstorage.KvStorage
import monitorservice.StoreRepo
import monitorservice.StoreRepoFactory

object HeliosKvRepoFactory : StoreRepoFactory {

    private val repoCache: MutableMap<String, StoreRepo> = LinkedHashMap()

    /**
     * For example, repo "events" with mode 1 gives the key "events_1", so the same name in
     * different modes yields separate repos.
     */
    private fun buildKey(repoName: String, storeMode: Int) = "${repoName}_$storeMode"

    override fun createRepo(repoName: String, storeMode: Int): StoreRepo {
        val cacheKey = buildKey(repoName, storeMode)
        // A cache hit returns the existing wrapper; otherwise a new one is built and stored under
        // the key before being returned.
        return repoCache[cacheKey] ?: HeliosStoreRepo(
            repo = KvStorage.getRepo(
                repoName,
                if (storeMode == 1) {
                    KVRepoConfig.Mode.MULTI_PROCESS
                } else {
                    KVRepoConfig.Mode.SINGLE_PROCESS
                },
                false
            )
        ).also {
            repoCache[cacheKey] = it
        }
    }
}
