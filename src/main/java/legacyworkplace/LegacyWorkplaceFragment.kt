/*
 * The legacy (native) workplace page: it shows the blocks the backend lists for it, one container
 * each, rendered and mounted through the registry's block RenderProvider. Blocks follow the page's
 * lifecycle, reload refreshes them, a container's new size goes to its block, and the blocks' menu
 * and size results and events go on to the blocks' pages in the block engine.
 */
package legacyworkplace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import app.blockit.BlockComponentView
import blockitapi.BlockitApi
import blockcomponent.BlockComponentContract
import blockhost.BlockHost
import blockrender.RenderProvider
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.larksuite.framework.apiplugin.LKEvent
import com.ss.android.appcenter.engine.WorkplaceServer
import com.ss.android.appcenter.preload.PreloadInfo
import com.ss.android.lark.appcenter.component.model.WPComponentBundle
import com.ss.android.lark.maincore.ITitleController
import com.ss.android.lark.maintab.export.TabAppInfo
import org.json.JSONObject
import pagecontent.WorkplacePage

class LegacyWorkplaceFragment(private val titleController: ITitleController) : WorkplacePage(), BlockHost {
    var preloadInfo: PreloadInfo? = null
    var hostInfo: TabAppInfo? = null
    val blocks = mutableListOf<BlockComponentContract>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, titleController.titleBarHeight, 0, 0)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val provider = ClaymoreServiceLoader.loadFirst(RenderProvider::class.java)
        val infos = WorkplaceServer.legacyBlocks.toList()
        provider.renderBlocks(infos)
        for (info in infos) {
            val container = FrameLayout(view.context)
            (view as ViewGroup).addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val bundle = WPComponentBundle(view.context, container, info.instanceId).apply {
                appId = info.appId
                blockTypeId = info.typeId
                hostData = hostInfo?.key
            }
            val block = provider.createComponentView(bundle)
            (block as? BlockComponentView)?.setRenderCallback(this)
            block.mountBlock()
            blocks.add(block)
            // The container drives its block: a new size goes to the block, which tells its page.
            container.addOnLayoutChangeListener { _, l, t, r, b, oldL, oldT, oldR, oldB ->
                if (r - l != oldR - oldL || b - t != oldB - oldT) block.onContainerResize(info.instanceId, r - l, b - t, oldR - oldL, oldB - oldT)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        blocks.forEach { it.onLifecycleEvent(Lifecycle.Event.ON_RESUME) }
    }

    override fun onPause() {
        blocks.forEach { it.onLifecycleEvent(Lifecycle.Event.ON_PAUSE) }
        super.onPause()
    }

    override fun onDestroyView() {
        blocks.forEach { it.unmount() }
        blocks.clear()
        super.onDestroyView()
    }

    override fun reload() = blocks.forEach { it.refresh() }

    override fun notifyResult(blockId: String, result: JSONObject) = BlockitApi.notifyResult(blockId, result)

    override fun sendEvent(event: LKEvent) = BlockitApi.sendEvent(event)
}
