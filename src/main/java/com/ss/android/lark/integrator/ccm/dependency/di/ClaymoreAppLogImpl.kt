/*
 * Exposes one owned AppLogDependency through the AppLogService contract registered with Claymore,
 * passing lifecycle callbacks and events to it unchanged.
 */
package com.ss.android.lark.integrator.ccm.dependency.di

import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreImpl
import fo.AppLogService
import org.json.JSONObject

@ClaymoreImpl(AppLogService::class)
class ClaymoreAppLogImpl : AppLogService{
    /**
     * Created once per instance, so the lifecycle calls, sessionId and sendEvent all reach the
     * same dependency object.
     */
    private val appLogDependency = AppLogDependency()
    val sessionId: String
        get() = appLogDependency.sessionId

    fun onCreate(context: Context) {
        appLogDependency.onCreate(context)
    }

    fun onPause(context: Context) {
        appLogDependency.onPause(context)
    }

    fun onResume(context: Context) {
        appLogDependency.onResume(context)
    }

    override fun sendEvent(eventName: String, paramsJSONObject: JSONObject) {
        appLogDependency.sendEvent(eventName,paramsJSONObject)
    }
}
