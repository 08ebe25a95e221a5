/*
 * Starts API monitoring in a fixed order: the offline flag first, then the API filter, SDK init
 * with the delegate and init callback, consumer registration, launcher start, a conditional flush
 * of pending exceptions, and the startup task. HeliosDelegate connects the SDK to this package's
 * objects and chooses the exception monitor from the first-start state.
 */
package helios.monitor

import apimonitor.ApiMonitorSdk
import apimonitor.MonitorDependency
import com.bytedance.helios.common.utils.ThreadUtils
import com.bytedance.helios.consumer.ConsumerComponent
import com.larksuite.framework.utils.ProcessUtil
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import com.ss.android.lark.utils.LarkContext
import exceptionmonitor.PendingExceptionMonitor
import exceptionmonitor.RealtimeExceptionMonitor
import monitorconsumer.ConsumerRegistry
import monitorlauncher.MonitorLauncher
import monitorservice.AppStateProvider
import monitorservice.ExceptionMonitor
import monitorservice.LogProxy
import monitorservice.MonitorReporter
import monitorservice.StoreRepoFactory
import monitortask.StartupTask
import privacy.monitor.PrivacyApiMonitorFilter

object HeliosInitializer {

    fun start(isOffline: Boolean) {
        // Set before anything else, so every later step that reads MonitorDataProxy sees this
        // value.
        MonitorDataProxy.setOffline(isOffline)
        ApiMonitorSdk.getInstance().setApiFilter(PrivacyApiMonitorFilter)
        ApiMonitorSdk.getInstance().init(HeliosDelegate(), DataProxyInitCallback)
        ConsumerComponent.setLogProxy(HeliosLogProxy)
        ConsumerRegistry.register(ConsumerComponent)
        MonitorLauncher.start(
            LarkContext.getApplication(),
            ThreadUtils.getExecutor(),
            MonitorDataProxy.isEnabled()
        )
        // Pending exceptions are flushed only once the app is authorized and only in the main
        // process.
        if (!MonitorDataProxy.isFirstStart() && ProcessUtil.isMainProcess(LarkContext.getApplication())) {
            PendingExceptionMonitor.flushPending()
        }
        StartupTask.run()
    }

    private class HeliosDelegate : MonitorDependency {
        override fun getAppStateProvider(): AppStateProvider = MeetingManager
        /**
         * Before authorization, exceptions are held by PendingExceptionMonitor; because firstStart
         * is fixed per process, they are flushed by start in a later authorized main-process run.
         */
        override fun getExceptionMonitor(): ExceptionMonitor = if (MonitorDataProxy.isFirstStart()) {
            ScsLogger.info("ApiMonitor", "HeliosInit ExceptionMonitor hint before authorized")
            PendingExceptionMonitor
        } else {
            RealtimeExceptionMonitor
        }

        override fun getLogProxy(): LogProxy = HeliosLogProxy
        override fun getMonitorReporter(): MonitorReporter = ApmMonitorReporter
        override fun getStoreRepoFactory(): StoreRepoFactory = HeliosKvRepoFactory
        override fun getDataProxy(): ApiMonitorSdk.DataProxy = MonitorDataProxy
    }
}
