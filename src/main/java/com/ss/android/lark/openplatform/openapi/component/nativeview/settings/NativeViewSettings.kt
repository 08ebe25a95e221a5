/*
 * The native-component settings of one page: which plugin kinds the renderer supports, as the JSON
 * config the page reads; release drops them.
 */
package com.ss.android.lark.openplatform.openapi.component.nativeview.settings

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.bytedance.ee.larkwebview.platform.PlatformPluginVersion
import com.tt.miniapp.RenderViewManager
import org.json.JSONObject
import service.RenderConfigService

class NativeViewSettings(
    private val appContext: IAppContext?,
    private var renderConfig: RenderConfigService?,
    private val render: RenderViewManager.IRender
) {
    fun getComponentConfig(): String {
        val support = renderConfig?.getPluginSupport().orEmpty()
        return JSONObject()
            .put("appId", appContext?.appId ?: "")
            .put("renderId", render.getRenderId())
            .put("sandwich", support[PlatformPluginVersion.SANDWICH] == true)
            .put("embed", support[PlatformPluginVersion.EMBED] == true)
            .toString()
    }

    fun release() {
        renderConfig = null
    }
}
