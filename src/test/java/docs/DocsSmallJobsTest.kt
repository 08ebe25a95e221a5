/*
 * The small docs jobs from where the app starts them: app-log forwarding through the registry, the
 * Lynx date-time module registered at start-up, the forecast flag, the column drag animation, the
 * drive view finder and the two ccm bridge methods.
 */
package docs

import abconfig.AbTestFlagConfig
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bridge.params.ContainerParams
import bridge.ccm.CallJsMethodBridgeMethod
import bridge.ccm.ExecuteJsCallbackBridgeMethod
import com.bytedance.ee.bear.appsetting.SettingManager
import com.bytedance.ee.bear.drive.biz.preview.viewfinder.DriveViewFinderPlugin
import com.bytedance.ee.bear.drive.biz.preview.viewfinder.FinderViewModel
import com.bytedance.ee.bear.drive.core.DriveHost
import com.bytedance.ee.bear.lynx.impl.globalbridge.DateTimeFormatModule
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.lynx.tasm.LynxEnv
import com.ss.android.lark.integrator.ccm.dependency.di.AppLogDependency
import com.ss.android.lark.integrator.ccm.dependency.di.ClaymoreAppLogImpl
import fo.AppLogService
import forecast.DocsForecastFlag
import forecast.ForecastOptConfig
import jsbridge.JsBridgeHost
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rallavo.animation.RallavoColumnsDraggingAnimator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DocsSmallJobsTest {
    @Test
    fun appLogEventsReachTheAnalyticsThroughTheRegistry() {
        // Takes the first AppLogService the service loader finds; the cast further down expects it
        // to be ClaymoreAppLogImpl.
        val appLog = ClaymoreServiceLoader.loadFirst(AppLogService::class.java)
        appLog.sendEvent("ccm_open", JSONObject().put("a", 1))
        // The dependency records each forwarded event as a name and params pair, and the last pair
        // must be this event.
        val (name, params) = AppLogDependency.events.last()
        assertEquals("ccm_open", name)
        // The forwarded params gain a session_id that the caller never passed. It must be
        // non-empty and equal to the implementation's own sessionId.
        val session = params.getString("session_id")
        assertTrue(session.isNotEmpty())
        assertEquals((appLog as ClaymoreAppLogImpl).sessionId, session)
    }

    @Test
    fun dateTimeModuleIsRegisteredAtStartUp() {
        // This test registers nothing, so the module must already be present under the name
        // DateTimeFormatModule from app start-up.
        assertSame(DateTimeFormatModule::class.java, LynxEnv.inst().getModule("DateTimeFormatModule"))
    }

    @Test
    fun forecastStaysOffWhileTheSettingIsOffEvenIfTheExperimentSaysTrue() {
        // The setting works as a master switch: while it is false, setting the experiment flag to
        // true must not turn forecasting on.
        SettingManager.getInstance().put("ccm.docs.forecast_enable_android", false)
        AbTestFlagConfig.setValue(DocsForecastFlag::class.java.name, "true")
        assertFalse(ForecastOptConfig.isEnabled())
        // Clears the flag again, because AbTestFlagConfig is shared across tests.
        AbTestFlagConfig.setValue(DocsForecastFlag::class.java.name, null)
    }

    @Test
    fun dragAnimatorMovesTheColumnFromItsInitialOffset() {
        val view = View(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // The expected final translationX of 150 is the 100 target plus the 50 initial offset.
        RallavoColumnsDraggingAnimator.animateTranslation(view, 0f, 100f, 50f, null)
        // Advances the paused main looper by 300 ms, which the test relies on being long enough
        // for the animation to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(150f, view.translationX, 0.01f)
    }

    @Test
    fun driveViewFinderLooksViewsUpInTheHostFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ViewFragment()
        // commitNow attaches the fragment and creates its view at once, so requireView works on
        // the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val host = DriveHost(fragment)
        // Attaching the plugin is expected to put a finder into the host's FinderViewModel;
        // finder!! fails the test if it did not.
        DriveViewFinderPlugin().onAttachToHost(host)
        // The fragment's root view has id 42, so getting that same view back shows that the finder
        // searches the host fragment's views.
        assertSame(fragment.requireView(), host.viewModel(FinderViewModel::class.java).finder!!.findView<View>(42))
    }

    @Test
    fun callJsMethodAnswersWithTheHostResultAndExecuteCallbackForwards() {
        val calls = mutableListOf<String>()
        // Fake host. callMethod answers at once with a string built from its inputs, so the answer
        // can be traced back, and executeCallback records "bridgeName/params".
        val host = object : JsBridgeHost {
            override fun callMethod(method: String, params: String, callback: ValueCallback<String>) =
                callback.onReceiveValue("r:$method:$params")

            override fun executeCallback(bridgeName: String, params: String) {
                calls.add("$bridgeName/$params")
            }
        }
        // Holds the map the bridge method hands to its callback. It is asserted right after handle
        // returns, so delivery is expected to be synchronous.
        var answer: Map<String, Any?>? = null
        val callback = object : XBridgeMethod.Callback {
            override fun invoke(data: Map<String, Any?>) {
                answer = data
            }
        }
        // The bridge method gets its host through setProviderContext, keyed by the JsBridgeHost
        // class.
        val call = CallJsMethodBridgeMethod().apply { setProviderContext(JsBridgeHost::class.java, host) }
        call.handle(XReadableMap(mapOf("method" to "m", "params" to "{}")), callback, XBridgePlatformType.WEB)
        // With method "m" and params "{}" the fake host answers "r:m:{}", and the bridge returns
        // that under the data key.
        assertEquals("r:m:{}", answer!!["data"])

        val exec = ExecuteJsCallbackBridgeMethod().apply { setProviderContext(JsBridgeHost::class.java, host) }
        exec.handle(XReadableMap(mapOf("bridgeName" to "cb", "params" to "x")), callback, XBridgePlatformType.WEB)
        // ExecuteJsCallbackBridgeMethod hands bridgeName and params to the host's executeCallback
        // unchanged.
        assertEquals(listOf("cb/x"), calls)
        // An empty containerID string is read as no container: the parsed containerId is null, not
        // an empty string.
        assertNull(ContainerParams.fromParams(XReadableMap(mapOf("containerID" to ""))).containerId)
    }

    /**
     * Minimal fragment whose whole view is a FrameLayout with id 42, the id that the finder test
     * looks up.
     */
    class ViewFragment : Fragment() {
        override fun onCreateView(i: android.view.LayoutInflater, c: android.view.ViewGroup?, s: android.os.Bundle?) =
            FrameLayout(i.context).apply { id = 42 }
    }
}
