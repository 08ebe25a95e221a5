/*
 * Stands in for the monitoring SDK's dependency contract: what the app hands the SDK at init.
 */
package apimonitor

import monitorservice.AppStateProvider
import monitorservice.ExceptionMonitor
import monitorservice.LogProxy
import monitorservice.MonitorReporter
import monitorservice.StoreRepoFactory

interface MonitorDependency {
    fun getAppStateProvider(): AppStateProvider
    fun getExceptionMonitor(): ExceptionMonitor
    fun getLogProxy(): LogProxy
    fun getMonitorReporter(): MonitorReporter
    fun getStoreRepoFactory(): StoreRepoFactory
    fun getDataProxy(): ApiMonitorSdk.DataProxy
}
