/*
 * Checks the privacy API monitor set-up done at app start and the filter chain it installs. The
 * first test does no set-up itself and only reads the state left in the ApiMonitorSdk singleton.
 * The second test calls PrivacyApiMonitorFilter directly and checks which downstream filter
 * claimed the event.
 */
package helios.monitor

import apimonitor.ApiMonitorSdk
import com.bytedance.helios.api.consumer.PrivacyEvent
import com.ss.android.lark.scs.monitor.settings.HeliosSettingsHandler
import defaultfilter.DefaultApiFilter
import exceptionmonitor.PendingExceptionMonitor
import fallbackfilter.FallbackApiFilter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import postinit.PostInitObserver
import privacy.monitor.PrivacyApiMonitorFilter

@RunWith(RobolectricTestRunner::class)
class HeliosInitializerTest {
    @Test
    fun appStartInitialisesTheMonitorBeforeConsent() {
        val sdk = ApiMonitorSdk.getInstance()
        assertSame(PrivacyApiMonitorFilter, sdk.filter)
        assertTrue(HeliosSettingsHandler.isInitialized())
        assertTrue(sdk.observers.contains(PostInitObserver))
        val dependency = sdk.dependency!!
        // Before consent the data proxy is off and exceptions go to the pending monitor.
        assertFalse(dependency.getDataProxy().isEnabled())
        assertSame(PendingExceptionMonitor, dependency.getExceptionMonitor())
        // A privacy event reported at this stage is expected to be refused, so report returns
        // false.
        assertFalse(sdk.report(PrivacyEvent(1, "getDeviceId", "a.B", "Main", false), true))
        val repos = dependency.getStoreRepoFactory()
        // The repo factory caches by name and number: the same pair returns the same instance, and
        // a different number returns another one.
        assertSame(repos.createRepo("e", 1), repos.createRepo("e", 1))
        assertNotSame(repos.createRepo("e", 1), repos.createRepo("e", 0))
    }

    @Test
    fun defaultChainHandsInterceptedEventsToDefaultAndTheRestToFallback() {
        val event = PrivacyEvent(2, "query", "c.D", "Page", true)
        // Handled with the flag true, the event is claimed by DefaultApiFilter and not by
        // FallbackApiFilter.
        assertTrue(PrivacyApiMonitorFilter.handle(event, true))
        assertTrue(DefaultApiFilter.claimed.contains(event))
        assertFalse(FallbackApiFilter.claimed.contains(event))
        // Handled again with the flag false, the same event is claimed by FallbackApiFilter, and
        // handle reports true both times.
        assertTrue(PrivacyApiMonitorFilter.handle(event, false))
        assertTrue(FallbackApiFilter.claimed.contains(event))
    }
}
