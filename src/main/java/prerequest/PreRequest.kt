/*
 * A scene that turns a URL into requests and sends each one not yet cached, keeping the answers in
 * PreRequestCache; it claims the exposure of a URL it builds requests for.
 */
package prerequest

import cache.PreRequestCache
import com.ss.android.lark.meego.userstrategy.settings.MeegoUserStrategyConfig
import handler.SceneHandler
import scene.track.LarkScene

abstract class PreRequest : SceneHandler() {
    abstract fun buildRequests(url: String): List<PreRequestItem>

    abstract fun getModuleName(): String

    override fun preRequest(config: MeegoUserStrategyConfig, larkScene: LarkScene, url: String) {
        val cache = PreRequestCache.getInstance()
        for (item in buildRequests(url)) {
            if (!cache.contains(item.hashKey)) {
                cache.put(item.hashKey, PreRequestClient.send(item))
            }
        }
    }

    override fun onExpose(config: MeegoUserStrategyConfig, url: String, larkScene: LarkScene): Boolean {
        val claimed = buildRequests(url).isNotEmpty()
        if (claimed) report(larkScene, getModuleName(), "expose_scene", url)
        return claimed
    }
}
