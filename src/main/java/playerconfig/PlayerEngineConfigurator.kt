/*
 * Configures one TTVideoEngine for a calling business. It tags the engine with tag, subTag and the
 * tenant id, wires the log and event listeners, then applies remote option values for that tag
 * pair. All steps share one try block, so an exception in any step skips the rest and is only
 * logged.
 */
package playerconfig

import playerlog.VideoEngineLogListener
import playerlog.VideoEventListener
import com.larksuite.framework.utils.DevEnvUtil
import com.ss.android.lark.log.Log
import com.ss.android.lark.log.LogSettings
import com.ss.android.lark.playerconfig.LarkPlayerSettings
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.lark.utils.LarkContext
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.log.IVideoEventLogger
import com.ss.ttvideoengine.log.VideoEventManager
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import account.AccountApi

/**
 * desc   : TTPlayer引擎配置
 */
object PlayerEngineConfigurator {

    /**
     * 应用引擎配置
     *
     * @param engine TTVideoEngine 引擎
     * @param tag 业务方标识
     * @param subTag 业务方子标识
     */
    @JvmStatic
    fun applyConfig(engine: TTVideoEngine, tag: String, subTag: String) {
        try {
            setTagInfo(engine, tag, subTag)
            initLogging()
            applySettings(engine, tag, subTag)
        } catch (e: Exception) {
            Log.e("LarkPlayerEngineConfig", "config failed:${e.message}")
        }
    }

    // 设置tag和subtag
    private fun setTagInfo(engine: TTVideoEngine, tag: String, subTag: String) {
        engine.setTag(tag)
        engine.setSubTag(subTag)
        // 取租户id
        val tenantId = ApiUtils.getApi(AccountApi::class.java).getTenantId()
        engine.setCustomInfo(IVideoEventLogger.VideoEventCustomInfo.VIDEOEVENT_CUSTOM_INFO_COMPANY_ID, tenantId)
    }

    // 配置日志相关的
    private fun initLogging() {
        // Debug builds call turnOn directly. Other builds route engine logs to
        // VideoEngineLogListener and raise the notify level only when LogSettings has debug
        // enabled.
        if (DevEnvUtil.isDebugMode(LarkContext.getApplication())) {
            TTVideoEngineLog.turnOn(1, 1)
        } else {
            // 开启LarkPlayer等级日志
            if (LogSettings.isDebugEnabled()) {
                TTVideoEngineLog.setLogNotifyLevel(3, 1)
            }
            TTVideoEngineLog.setListener(VideoEngineLogListener())
        }

        // The event manager is a shared instance, so each call replaces its listener with a new
        // VideoEventListener.
        val eventManager = VideoEventManager.instance
        eventManager.setLoggerVersion(2)
        eventManager.setListener(VideoEventListener())
    }

    // 应用引擎相关设置项
    private fun applySettings(engine: TTVideoEngine, tag: String, subTag: String) {
        LarkPlayerSettings.getEngineSettings(tag, subTag).values.forEach {
            // Entries whose key is Int.MAX_VALUE, whose value is null or whose type is empty are
            // skipped and not logged.
            if (it.key == Int.MAX_VALUE || it.value == null || it.type.isEmpty()) {
                return@forEach
            }
            // Numbers arrive as Double and are narrowed by type. For example, 1500.0 with type int
            // becomes 1500. An unknown type sets nothing but is still logged.
            when (it.type) {
                "string" -> engine.setStringOption(it.key, it.value as String)
                "int" -> engine.setIntOption(it.key, (it.value as Double).toInt())
                "long" -> engine.setLongOption(it.key, (it.value as Double).toLong())
                "float" -> engine.setFloatOption(it.key, (it.value as Double).toFloat())
            }
            Log.i("LarkPlayerEngineConfig", "tag:$tag, subTag:$subTag, set engine key:${it.desc}, value:${it.value}")
        }
    }
}
