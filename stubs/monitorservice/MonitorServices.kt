/*
 * Stands in for the monitoring SDK's service contracts that the app supplies: app state, exception
 * monitor, log, event reporter and key-value repos.
 */
package monitorservice

interface AppStateProvider {
    fun isAppBackground(): Boolean
}

interface ExceptionMonitor {
    fun onException(throwable: Throwable)
}

interface LogProxy {
    fun log(tag: String, msg: String)
}

interface MonitorReporter {
    fun monitorEvent(serviceName: String, category: Map<String, Any>?, metric: Map<String, Any>?, logExtra: Map<String, Any>?)
}

interface StoreRepo {
    fun getAll(): MutableMap<String, *>?
    fun getLong(key: String, defValue: Long): Long
    fun getString(key: String, defValue: String?): String?
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String)
    fun remove(key: String)
    fun clear()
}

interface StoreRepoFactory {
    fun createRepo(repoName: String, storeMode: Int): StoreRepo
}
