/*
 * One pre-request scene: it pre-requests for a URL and may claim a URL's exposure; report sends
 * the exposure of an unclaimed URL to analytics.
 */
package handler

import com.ss.android.lark.meego.userstrategy.settings.MeegoUserStrategyConfig
import core.AppLog
import scene.track.LarkScene

abstract class SceneHandler {
    abstract fun preRequest(config: MeegoUserStrategyConfig, larkScene: LarkScene, url: String)

    abstract fun onExpose(config: MeegoUserStrategyConfig, url: String, larkScene: LarkScene): Boolean

    companion object {
        @JvmStatic
        fun report(larkScene: LarkScene, sceneType: String, event: String, url: String) {
            AppLog.info("UserStrategy", "$event scene=$larkScene type=$sceneType url=$url")
        }
    }
}
