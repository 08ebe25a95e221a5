/*
 * Sends pre-requests and scene exposures for URLs to a registered list of scene handlers, using
 * the current user-strategy config. Callers first install handlers with setScenes and register
 * ConfigConsumer through refreshStrategy. preRequest and exposeScene then check a feature switch
 * and the current config, and hand the work to the shared cached thread pool. There each URL is
 * passed to every handler in order. When a new config arrives, the observer resizes the
 * pre-request cache on a pool thread.
 */
package app.prerequest

import com.larksuite.framework.thread.CoreThreadPool
import com.ss.android.lark.meego.userstrategy.settings.MeegoUserStrategyConfig
import com.ss.android.lark.utils.ApiUtils
import core.AppLog
import core.FeatureSwitch
import androidx.core.util.Consumer
import cache.PreRequestCache
import dependency.MeegoUserStrategyDep
import handler.SceneHandler
import java.util.regex.Pattern
import scene.track.LarkScene

object PreRequestManager {
    /**
     * Handler list shared by the calling thread (setScenes) and pool threads (PreRequestTask,
     * exposeScene's worker), which iterate it in insertion order.
     */
    private val scenes = ArrayList<SceneHandler>()

    @JvmStatic
    val strategyDep: MeegoUserStrategyDep
        get() = ApiUtils.getApi(MeegoUserStrategyDep::class.java) as MeegoUserStrategyDep

    @JvmStatic
    fun resetConfig() {
        // Passes null to the config store; preRequest and exposeScene do nothing while current()
        // returns null.
        MeegoUserStrategyConfig.update(null)
    }

    @JvmStatic
    fun setScenes(sceneList: MutableList<out SceneHandler>) {
        // Clears and refills the list, so each call replaces all earlier handlers rather than
        // adding to them.
        synchronized(PreRequestManager.scenes) {
            PreRequestManager.scenes.clear()
            PreRequestManager.scenes.addAll(sceneList)
        }
    }

    /**
     * 此处映射场景, 拿到实际注册的场景
     */
    private fun resolveScene(scene: String): LarkScene {
        // Mapping keys are regexes, and Pattern.matches must match the whole scene string. The
        // first matching entry wins, for example key "doc_.*" maps "doc_list" to its value. With
        // no config or no match, the raw scene is logged and used as-is.
        MeegoUserStrategyConfig.current()?.let { config ->
            for ((key, value) in config.sceneMapping()) {
                if (Pattern.matches(key, scene)) {
                    return LarkScene.fromValue(value)
                }
            }
        }
        AppLog.info("UserStrategy", "unknown scene: $scene")
        return LarkScene.fromValue(scene)
    }

    @JvmStatic
    fun refreshStrategy(uid: String) {
        // uid is not read here. The call registers ConfigConsumer so that each config the store
        // emits is flushed into the cache limit.
        MeegoUserStrategyConfig.observe(
            ConfigConsumer
        )
    }

    @JvmStatic
    fun preRequest(
        urls: List<String>,
        larkScene: LarkScene
    ) {
        // Both entry points return silently when the switch is off or no config has arrived yet.
        if (!FeatureSwitch.isEnabled("lark.meego.prerequest.enable")) return
        val config = MeegoUserStrategyConfig.current() ?: return
        startPreRequest(config, larkScene, urls)
    }

    @JvmStatic
    fun exposeScene(
        url: String,
        fromScene: String
    ) {
        if (!FeatureSwitch.isEnabled("lark.meego.prerequest.enable")) return
        val config = MeegoUserStrategyConfig.current() ?: return
        // The scene is lowercased before mapping, so the mapping patterns are matched against
        // lowercase text.
        val lSScene = resolveScene(fromScene.lowercase())

        AppLog.info("UserStrategy", "exposeScene -> $url")
        CoreThreadPool.getDefault().cachedThreadPool.execute {
            var processed = false
            for (it in synchronized(scenes) { scenes.toList() }) {
                // The non-short-circuit `or` lets every handler receive the exposure, even after
                // an earlier one has returned true.
                processed = processed or it.onExpose(config, url, lSScene)
            }
            if (!processed) {
                // A report is sent only when no handler claimed the URL; the scene type is given
                // as "unknown".
                SceneHandler.report(lSScene, "unknown", "expose_scene", url)
            }
        }
    }

    private fun startPreRequest(
        config: MeegoUserStrategyConfig,
        scene: LarkScene,
        urls: List<String>
    ) {
        // The pre-request runs on the cached pool, so the caller is never blocked by handler work.
        CoreThreadPool.getDefault().cachedThreadPool.execute(PreRequestTask(urls, config, scene))
    }

    class PreRequestTask(
        private val urls: List<String>,
        private val config: MeegoUserStrategyConfig,
        private val larkScene: LarkScene
    ) : Runnable {
        override fun run() {
            for (url in urls) {
                // A URL that strategyDep says cannot be opened is skipped for all handlers. Each
                // allowed URL goes to every handler in list order.
                if (strategyDep.canOpen(url)) {
                    for (scene in synchronized(scenes) { scenes.toList() }) {
                        scene.preRequest(config, larkScene, url)
                    }
                }
            }
        }
    }

    object ConfigConsumer : Consumer<MeegoUserStrategyConfig> {
        override fun accept(config: MeegoUserStrategyConfig) {
            // Resizing is posted to the pool instead of running on the thread that delivers the
            // config.
            CoreThreadPool.getDefault().cachedThreadPool.execute(ConfigFlushTask(config))
        }

        class ConfigFlushTask(
            private val config: MeegoUserStrategyConfig
        ) : Runnable {
            override fun run() {
                // The cache limit is twice the configured limit, so a config limit of 10 sets 20.
                PreRequestCache.getInstance().setLimit(config.limit() * 2)
            }
        }
    }
}
