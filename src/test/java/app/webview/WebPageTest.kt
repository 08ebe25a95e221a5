/*
 * The H5 service found through the registry opens a page in the web view, with native components
 * and the bridge methods registered, and a page's network request goes through the bridge to the
 * native SDK's HTTP host; the page's session events and long numbers, sessions, parameter aliases
 * and native-component hit tests.
 */
package app.webview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.H5RequestContext
import api.H5RequestParams
import app.h5.bridge.H5ServiceImpl
import app.h5.bridge.ParamAlias
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.ies.xbridge.XBridgeMethod
import com.larksuite.component.dybrid.h5api.H5Service
import com.larksuite.component.dybrid.h5api.api.H5Param
import com.ss.android.lark.sdk.HttpHost
import component.ComponentInstance
import component.ViewComponentHandle
import componentservice.ComponentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.NativeComponentRegistry
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    /**
     * Shared setup: resolves the H5 service through the registry, checks it is the singleton
     * implementation and opens the URL passed under the u key. It then launches the web page from
     * the intent the host activity started.
     */
    private fun openPage(): WebPageActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val service = ClaymoreServiceLoader.loadFirst(H5Service::class.java)
        assertSame(H5ServiceImpl.getInstance(), service)
        assertTrue(service.openPage(H5RequestContext(host), H5RequestParams(Bundle().apply { putString("u", "https://docs.example.com/docx/a") })))
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get()
    }

    @Test
    fun h5ServiceOpensThePageInTheWebViewWithComponentsAndBridgeMethods() {
        val page = openPage()
        // The URL given under u is what the web view ends up loading.
        assertEquals("https://docs.example.com/docx/a", shadowOf(page.webView).lastLoadedUrl)
        val bridge = page.webView.getBridge()
        // Both native-component handlers and both bridge callback methods are registered, and the
        // web view is in the component registry once the page is set up.
        assertTrue(bridge.isRegistered("insertNativeComponent") && bridge.isRegistered("nativeComponentDispatchAction"))
        assertNotNull(bridge.getXBridgeMethod("ccm.callJSMethod"))
        assertNotNull(bridge.getXBridgeMethod("ccm.executeJSBridgeCallback"))
        assertNotNull(NativeComponentRegistry.get(page.webView))
    }

    @Test
    fun aPageRequestThroughTheBridgeReachesTheHttpHostWithItsContentType() {
        // Clears the requests recorded by the HTTP host, so last() below is this test's request.
        HttpHost.reset()
        // The bridge callback may come on another thread, so the future carries the answer and get
        // waits at most five seconds.
        val answer = CompletableFuture<Map<String, Any?>>()
        val params = mapOf("url" to "https://api.example.test/note", "method" to "PUT", "body" to mapOf("text" to "hi"))
        assertTrue(openPage().webView.getBridge().call("request", params, object : XBridgeMethod.Callback {
            override fun invoke(data: Map<String, Any?>) { answer.complete(data) }
        }))
        val result = answer.get(5, TimeUnit.SECONDS)
        assertEquals(1, result["code"])
        assertEquals(201, result["statusCode"])
        // A PUT with a map body is sent form-encoded, so the text entry arrives as text=hi with
        // the matching content type. The result carries status 201 and code 1.
        assertEquals("application/x-www-form-urlencoded", HttpHost.requests.last().headers["Content-Type"])
        assertEquals("text=hi", HttpHost.requests.last().body.utf8())
    }

    @Test
    fun thePagesSessionEventsOpenAndReleaseItsSession() {
        val h5 = shadowOf(openPage().webView).getJavascriptInterface("h5") as H5JsInterface
        // Each JS call answers with the string true or false; creating session p1 makes it the top
        // session.
        assertEquals("true", h5.call("h5SessionCreated", """{"sessionId":"p1"}"""))
        assertEquals("p1", H5ServiceImpl.getInstance().topSession.sessionId)
        assertEquals("true", h5.call("h5SessionReleased", """{"sessionId":"p1"}"""))
        assertNotEquals("p1", H5ServiceImpl.getInstance().topSession?.sessionId)
        // Releasing p1 a second time, after it was already released, answers false.
        assertEquals("false", h5.call("h5SessionReleased", """{"sessionId":"p1"}"""))
    }

    @Test
    fun aPagesLongNumberReachesThePluginsAsALong() {
        val h5 = shadowOf(openPage().webView).getJavascriptInterface("h5") as H5JsInterface
        var id = 0L
        // The plugin records the id when it sees the page's JS call event and returns false.
        H5ServiceImpl.getInstance().pluginChain.addPlugin { event, params -> if (event == "h5PageJsCall") id = params.getLong("id"); false }
        h5.call("h5PageJsCall", """{"id":12345678901}""")
        // 12345678901 exceeds the Int maximum of 2147483647, so it only comes through intact if
        // parsed as a Long.
        assertEquals(12345678901L, id)
    }

    @Test
    fun sessionsAreReusedByIdAndAliasesResolveOntoTheirKey() {
        val service = H5ServiceImpl.getInstance()
        // The same id returns the same session instance rather than a new one.
        assertSame(service.getOrCreateSession("s"), service.getOrCreateSession("s"))
        // The alias a is read as a BOOLEAN and stored under k, so the string YES becomes true, and
        // a is removed from the result.
        val params = ParamAlias("a", "k", H5Param.ParamType.BOOLEAN, false).resolveParam(Bundle().apply { putString("a", "YES") }, false)
        assertTrue(params.getBoolean("k"))
        assertTrue(!params.containsKey("a"))
    }

    @Test
    fun hitTestFindsTheFirstComponentUnderThePoint() {
        val page = openPage()
        val small = View(page).apply { layout(0, 0, 50, 50) }
        val large = View(page).apply { layout(0, 0, 100, 100) }
        val first = ComponentInstance(ComponentInstance.Container(small))
        val second = ComponentInstance(ComponentInstance.Container(large))
        val components = page.webView.getServiceManager()!!.getService(ComponentService::class.java)!!
        components.addRecord(ViewComponentHandle("1", first))
        components.addRecord(ViewComponentHandle("2", second))
        val nativeViews = page.nativeViewManager!!
        // Point 10,10 lies in both views and the first added component wins. Point 80,80 lies only
        // in the 100 by 100 view, and 200,200 lies in neither, giving null.
        assertSame(first, nativeViews.findComponentAt(10, 10))
        assertSame(second, nativeViews.findComponentAt(80, 80))
        assertNull(nativeViews.findComponentAt(200, 200))
    }
}
