/*
 * Lays native components over a web view: it owns the native layer, a full-size layer added to the
 * overlay container on first use.
 */
package overlay

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.tt.miniapp.RenderViewManager
import componenthost.NativeComponentHost

class OverlayComponentManager(
    private val host: NativeComponentHost,
    private val render: RenderViewManager.IRender,
    private val context: Context?,
    private val appContext: IAppContext?,
    private val webView: LarkWebView,
    private val overlayContainer: ViewGroup
) {
    private var nativeLayer: NativeLayer? = null

    fun getNativeLayer(): NativeLayer = nativeLayer ?: NativeLayer(FrameLayout(context ?: webView.context)).also {
        overlayContainer.addView(it.getView(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        nativeLayer = it
    }

    class NativeLayer(private val view: View) {
        fun getView(): View = view
    }
}
