/*
 * Stands in for the privacy-API monitoring SDK: keeps the filter, dependency and observers it is
 * given, and passes each reported event, while monitoring and its configuration are enabled, to
 * the filter and then to the observers; failures go to the dependency's exception monitor.
 */
package apimonitor

import android.app.Application
import com.bytedance.helios.api.consumer.PrivacyEvent
import monitorconfig.ConfigProvider
import java.util.concurrent.CopyOnWriteArrayList

class ApiMonitorSdk private constructor() {
    companion object {
        private val INSTANCE = ApiMonitorSdk()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    interface InitCallback {
        fun onInit()
    }

    interface Observer {
        fun onEvent(event: PrivacyEvent)
    }

    interface DataProxy {
        fun getConfigProvider(): ConfigProvider
        fun getBuildVersion(): String
        fun isEnabled(): Boolean
        fun getStartDelay(): Long = 0L
        fun isUnauthorized(): Boolean
        fun getUpdateVersion(): String
        fun getSessionId(): String
        fun getAppId(): Int
        fun getChannel(): String
        fun getContext(): Application
        fun getDeviceId(): String?
        fun getUserId(): String
    }

    var filter: ApiMonitor.Filter? = null
        private set
    var dependency: MonitorDependency? = null
        private set
    val observers: MutableList<Observer> = CopyOnWriteArrayList()

    fun setApiFilter(filter: ApiMonitor.Filter) {
        this.filter = filter
    }

    fun init(dependency: MonitorDependency, callback: InitCallback) {
        this.dependency = dependency
        callback.onInit()
    }

    fun addObserver(observer: Observer) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    /** A sensitive API call seen by the SDK; returns whether a filter claimed it. */
    fun report(event: PrivacyEvent, isIntercept: Boolean): Boolean {
        val dep = dependency ?: return false
        val proxy = dep.getDataProxy()
        val config = proxy.getConfigProvider().getConfig()
        if (!proxy.isEnabled() || !config.enabled || !config.apiEnabled) return false
        return try {
            val claimed = filter?.handle(event, isIntercept) ?: false
            observers.forEach { it.onEvent(event) }
            claimed
        } catch (t: Throwable) {
            dep.getExceptionMonitor().onException(t)
            false
        }
    }
}
