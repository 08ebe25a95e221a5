/*
 * The web views that host native components, each with its host, overlay container, component
 * factories and app id provider.
 */
package registry

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import appinfo.AppInfoProvider
import component.ComponentFactory
import componenthost.NativeComponentHost
import java.util.concurrent.ConcurrentHashMap

object NativeComponentRegistry {
    /**
     * There is one builder per WebView. Registering again for the same WebView replaces the
     * earlier builder, and the entry holds the WebView and its Context until unregister is called.
     */
    private val entries = ConcurrentHashMap<WebView, Builder>()

    @JvmStatic
    fun register(builder: Builder) {
        entries[builder.webView] = builder
    }

    @JvmStatic
    fun unregister(webView: WebView) {
        entries.remove(webView)
    }

    /**
     * Returns null if the WebView was never registered or has been unregistered.
     */
    @JvmStatic
    fun get(webView: WebView): Builder? = entries[webView]

    /**
     * The settings can only be changed through the chained setters. Until a setter is called, the
     * overlay and the provider are null and the factory list is empty.
     */
    class Builder(val context: Context, val webView: WebView, val host: NativeComponentHost) {
        var overlayContainer: ViewGroup? = null
            private set
        var factories: List<ComponentFactory> = emptyList()
            private set
        var appInfoProvider: AppInfoProvider? = null
            private set

        fun setOverlayContainer(container: ViewGroup) = apply { overlayContainer = container }

        fun setComponentFactories(factories: List<ComponentFactory>) = apply { this.factories = factories }

        fun setAppInfoProvider(provider: AppInfoProvider) = apply { appInfoProvider = provider }
    }
}
