/*
 * Hosts native components on top of a web view. Construction builds the component settings, the
 * keyboard handler and the overlay component manager. init then registers four native-component
 * bridge methods and a registry entry that ties the web view to the overlay container, the
 * component factories and an appId provider. Hit tests take raw screen coordinates and walk the
 * component records held by the web view's ComponentService. Callers run init, then onAttach with
 * the hosting activity, and destroy to unregister and release settings and keyboard state.
 */
package app.webview.nativeview

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.ee.larkwebview.platform.PlatformPluginVersion
import com.ss.android.lark.openplatform.openapi.component.nativeview.keyboard.KeyboardHandler
import com.ss.android.lark.openplatform.openapi.component.nativeview.keyboard.KeyboardOffsetHandler
import com.ss.android.lark.openplatform.openapi.component.nativeview.nativecomponent.camera.CameraComponentFactory
import com.ss.android.lark.openplatform.openapi.component.nativeview.nativecomponent.input.InputComponentFactory
import com.ss.android.lark.openplatform.openapi.component.nativeview.nativecomponent.video.VideoComponentFactory
import com.ss.android.lark.openplatform.openapi.component.nativeview.settings.NativeViewSettings
import com.tt.miniapp.RenderViewManager

import component.ComponentFactory
import component.ComponentHandle
import component.ComponentInstance
import component.ViewComponentHandle
import componenthost.NativeComponentHost
import componentservice.ComponentService
import customcomponent.CustomComponentFactory
import extracomponent.ExtraComponentFactory
import overlay.OverlayComponentManager
import registry.NativeComponentRegistry
import service.RenderConfigService

import org.json.JSONObject

/**
 * 管理 WebView 内原生组件的注册、点击命中查找与销毁。
 */
class WebViewNativeViewManager(
    private val render: RenderViewManager.IRender,
    private val context: Context?,
    private val appContext: IAppContext?,
    private val webView: LarkWebView,
    private val overlayContainer: ViewGroup,
    private val offsetHandler: KeyboardOffsetHandler,
) : NativeViewManager, NativeComponentHost {

    companion object {
        private const val TAG = "WebViewNativeViewManager"
    }

    /**
     * Reads RenderConfigService from the web view's service manager once, at construction; a
     * missing service manager passes null into the settings.
     */
    private val settings: NativeViewSettings = NativeViewSettings(appContext, webView.getServiceManager()?.getService(RenderConfigService::class.java), render)
    private val keyboardHandler: KeyboardHandler = KeyboardHandler(this, offsetHandler, webView)
    /**
     * Receives this manager as host and shares the same overlay container that getView returns.
     */
    private val componentManager: OverlayComponentManager = OverlayComponentManager(this, render, context, appContext, webView, overlayContainer)

    /**
     * Builds fresh factory instances on each call, all bound to the one componentManager; init
     * hands this list to the registry builder in the order shown.
     */
    private fun createComponents(): List<ComponentFactory> {
        return listOf(
            InputComponentFactory(componentManager),
            CustomComponentFactory(componentManager),
            VideoComponentFactory(componentManager),
            ExtraComponentFactory(componentManager),
            CameraComponentFactory(componentManager),
        )
    }

    private fun registerBridgeMethods() {
        // Every method below is registered with an empty JSONObject; only the name differs.
        val bridge = webView.getBridge()
        // 注册 Native Component 相关 bridge 方法
        bridge.registerMethod("insertNativeComponent", JSONObject())
        bridge.registerMethod("updateNativeComponentAttribute", JSONObject())
        bridge.registerMethod("deleteNativeComponent", JSONObject())
        bridge.registerMethod("nativeComponentDispatchAction", JSONObject())
    }

    /**
     * Returns the overlay container itself, while getNativeView returns the native layer's view
     * from componentManager.
     */
    override fun getView(): View = overlayContainer

    override fun getNativeView(): View = componentManager.getNativeLayer().getView()

    override fun getComponentConfig(): String {
        val openTracing = webView.getServiceManager()?.getService(RenderConfigService::class.java)
        if (openTracing != null) {
            val pluginSupport = openTracing.getPluginSupport()
            // A missing key counts as unsupported: unless both SANDWICH and EMBED map to true, the
            // service is told mix rendering is unsupported, so {SANDWICH=true, EMBED=false}
            // triggers the call.
            if (pluginSupport[PlatformPluginVersion.SANDWICH] != true || pluginSupport[PlatformPluginVersion.EMBED] != true) {
                openTracing.onMixRenderUnsupported()
            }
            // Logged whenever the service exists, whether or not the unsupported callback fired.
            AppBrandLogger.i(TAG, "isOpenMixRender $pluginSupport")
        }

        // The returned string always comes from settings; the plugin check above only reports and
        // never changes it.
        val config = settings.getComponentConfig()
        AppBrandLogger.i(TAG, "invoke componentConfig()，appid=${appContext?.appId}, config=$config")
        return config
    }

    override fun getComponents(): List<ComponentHandle> {
        // A missing service manager, ComponentService or record list yields an empty list;
        // otherwise handles keep record order.
        return webView.getServiceManager()?.getService(ComponentService::class.java)?.getComponentRecords()?.map { it.getHandle() }
            ?: emptyList()
    }

    override fun getSettings(): NativeViewSettings = settings

    /**
     * Returns the first hit in record order, so the earlier record wins when containers overlap.
     * Handles that are not ViewComponentHandle, or that lack an instance, container or container
     * view, are skipped.
     */
    override fun findComponentAt(rawX: Int, rawY: Int): ComponentInstance? {
        getComponents().forEach { component ->
            if (component is ViewComponentHandle) {
                // return@forEach only skips this handle; the plain return below exits the method
                // with the match.
                val components = component.getInstance() ?: return@forEach
                val container = components.getContainer() ?: return@forEach
                val containerView = container.getView() ?: return@forEach
                if (isPointInView(containerView, rawX, rawY)) {
                    return components
                }
            }
        }
        return null
    }

    /**
     * Same walk as findComponentAt, but it yields the container view instead of the instance, so
     * both pick the same component for a point.
     */
    override fun findComponentViewAt(rawX: Int, rawY: Int): View? {
        getComponents().forEach { component ->
            if (component is ViewComponentHandle) {
                val components = component.getInstance() ?: return@forEach
                val container = components.getContainer() ?: return@forEach
                val containerView = container.getView() ?: return@forEach
                if (isPointInView(containerView, rawX, rawY)) {
                    return containerView
                }
            }
        }
        return null
    }

    // --- Public API ---

    fun destroy() {
        AppBrandLogger.i(TAG, "destroy")
        // Removes the registry entry keyed by this web view, which init creates; componentManager
        // is not released here.
        NativeComponentRegistry.unregister(webView)
        settings.release()
        keyboardHandler.release()
    }

    fun getKeyboardHandler(): KeyboardHandler = keyboardHandler

    fun getComponentManager(): OverlayComponentManager = componentManager

    /**
     * Both context and appContext must be non-null. If either is missing, init logs an error and
     * returns before any bridge method or registry entry is set up.
     */
    fun init() {
        val ctx = context
        if (ctx == null) {
            AppBrandLogger.e(TAG, "init context null")
            return
        }
        val appCtx = appContext
        if (appCtx == null) {
            AppBrandLogger.e(TAG, "init appContext null")
            return
        }
        AppBrandLogger.i(TAG, "init, appId=${appCtx.appId}")

        registerBridgeMethods()

        // The builder gets this manager as host, plus the overlay container, the factory list and
        // an AppIdProvider wrapping the checked app context.
        val builder = NativeComponentRegistry.Builder(ctx, webView, this)
            .setOverlayContainer(overlayContainer)
            .setComponentFactories(createComponents())
            .setAppInfoProvider(AppIdProvider(appCtx))
        NativeComponentRegistry.register(builder)
    }

    fun onAttach(activity: Activity) {
        AppBrandLogger.i(TAG, "onAttach")
        // Only forwards the activity to the keyboard handler, which destroy later releases.
        keyboardHandler.onAttach(activity)
    }

    // --- Private ---

    private fun isPointInView(view: View?, rawX: Int, rawY: Int): Boolean {
        // A null view never matches.
        if (view == null) return false
        val loc = IntArray(2)
        // Screen coordinates match the raw touch coordinates. Bounds are inclusive on every side:
        // a view at (100, 200) sized 50×40 covers x 100..150 and y 200..240, so (150, 240) counts
        // as inside.
        view.getLocationOnScreen(loc)
        return rawX >= loc[0] && rawX <= loc[0] + view.width &&
            rawY >= loc[1] && rawY <= loc[1] + view.height
    }
}
