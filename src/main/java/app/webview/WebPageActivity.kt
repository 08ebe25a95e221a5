/*
 * The page the H5 service opens: a LarkWebView with native components laid over it (through
 * WebViewNativeViewManager), the H5 plugins' JS handlers as "h5", the ccm JS bridge methods and the
 * network "request" method registered, loading the "url" parameter.
 * start() hooks the H5 service to open its pages here, pre-requesting each page's url on the way;
 * each time the page shows, its url's exposure goes to the pre-request scenes.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.ValueCallback
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import api.H5InitConfig
import app.prerequest.PreRequestManager
import app.webview.nativeview.WebViewNativeViewManager
import bridge.ccm.CallJsMethodBridgeMethod
import bridge.ccm.ExecuteJsCallbackBridgeMethod
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.larksuite.component.dybrid.h5api.H5Service
import com.ss.android.lark.openplatform.openapi.component.nativeview.keyboard.KeyboardOffsetHandler
import com.tt.miniapp.RenderViewManager
import componentservice.ComponentService
import dalnelio.NetworkRequestMethod
import jsbridge.JsBridgeHost
import listener.OpenBrowserListener
import scene.track.LarkScene

class WebPageActivity : FragmentActivity() {
    lateinit var webView: LarkWebView
        private set
    var nativeViewManager: WebViewNativeViewManager? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.extras ?: Bundle()
        val root = FrameLayout(this)
        val overlay = FrameLayout(this)
        webView = LarkWebView(this)
        root.addView(webView)
        root.addView(overlay)
        setContentView(root)

        webView.getServiceManager()?.register(ComponentService::class.java, ComponentService())
        val appContext = object : IAppContext {
            override val appId: String? = params.getString("appId")
        }
        val render = object : RenderViewManager.IRender {
            override fun getRenderId(): Int = webView.hashCode()
        }
        val offsetHandler = object : KeyboardOffsetHandler {
            override fun onKeyboardOffset(offset: Int) {
                webView.translationY = -offset.toFloat()
            }
        }
        nativeViewManager = WebViewNativeViewManager(render, this, appContext, webView, overlay, offsetHandler).apply {
            init()
            onAttach(this@WebPageActivity)
        }
        // The page's script reaches the H5 plugins through the handler the H5 service makes for this page.
        val h5 = ClaymoreServiceLoader.loadFirst(H5Service::class.java)
        val h5Handler = h5.createHandler(api.H5RequestContext(this), api.H5RequestParams(params), webView)
        webView.addJavascriptInterface(H5JsInterface(h5.h5PluginConfigToJSHandlers(h5Handler)), "h5")

        val jsHost = object : JsBridgeHost {
            override fun callMethod(method: String, params: String, callback: ValueCallback<String>) =
                webView.evaluateJavascript("$method($params)", callback)

            override fun executeCallback(bridgeName: String, params: String) =
                webView.evaluateJavascript("$bridgeName($params)", null)
        }
        listOf(CallJsMethodBridgeMethod(), ExecuteJsCallbackBridgeMethod()).forEach {
            it.setProviderContext(JsBridgeHost::class.java, jsHost)
            webView.getBridge().registerXBridgeMethod(it)
        }
        webView.getBridge().registerXBridgeMethod(NetworkRequestMethod().asXBridgeMethod("request"))
        params.getString("url")?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }

    override fun onResume() {
        super.onResume()
        // The page is shown: its url's exposure goes to the pre-request scenes.
        intent.extras?.getString("url")?.takeIf { it.isNotEmpty() }?.let { PreRequestManager.exposeScene(it, "web") }
    }

    override fun onDestroy() {
        nativeViewManager?.destroy()
        super.onDestroy()
    }

    companion object {
        private val OPENER = OpenBrowserListener { context, params ->
            params.getString("url")?.takeIf { it.isNotEmpty() }?.let { PreRequestManager.preRequest(listOf(it), LarkScene.fromValue("web")) }
            context.startActivity(Intent(context, WebPageActivity::class.java).putExtras(params)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }

        /** Starts the H5 service found through the registry and has it open pages here. */
        @JvmStatic
        fun start(context: Context) {
            val service = ClaymoreServiceLoader.loadFirst(H5Service::class.java)
            service.init(context, H5InitConfig("Lark", false))
            service.setOpenBrowserListener(OPENER)
        }
    }
}
