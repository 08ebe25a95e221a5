/*
 * What the web page's renderer supports: the plugin kinds it can mix in, and a callback when mixed
 * rendering is not available.
 */
package service

import com.bytedance.ee.larkwebview.platform.PlatformPluginVersion

interface RenderConfigService {
    fun getPluginSupport(): Map<PlatformPluginVersion, Boolean>

    fun onMixRenderUnsupported()
}
