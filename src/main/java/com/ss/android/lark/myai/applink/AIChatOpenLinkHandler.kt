/*
 * Handles the AI chat open link. It checks that MyAI is enabled, then reads scene, track_id and an
 * optional encoded query from the URL. It then either pushes the query into the running chat or
 * opens the chat with that query preloaded. The unread_summary scene also fires a Rust request
 * whose failure may be shown as a toast. The lifecycle state from MyAIApi decides the branch:
 * RESUMED or later means the chat is already showing, so it is fed through the message channel
 * rather than reopened.
 */
package com.ss.android.lark.myai.applink

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.Lifecycle
import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.feed.v1.TriggerUnreadSummaryRequest
import com.bytedance.lark.pb.feed.v1.TriggerUnreadSummaryResponse
import com.bytedance.lark.rustclient.api.RustClient
import com.bytedance.lark.rustclient.api.RustError
import com.bytedance.lark.rustclient.api.RustRequest
import com.bytedance.lark.rustclient.api.subscribeRust
import com.larksuite.component.universe_design.toast.UDToast
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.log.Log
import com.ss.android.lark.myai.api.MyAIApi
import com.ss.android.lark.myai.export.OpenChatParams
import com.ss.android.lark.myai.export.QueryMessage
import com.ss.android.lark.resource.R
import com.ss.android.lark.utils.rxjava.LarkRxSchedulers
import dagger.Lazy
import dagger.hilt.dwarf.DwarfStringKey
import featuregate.FeatureGateService
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

@DwarfStringKey("/client/ai-companion/chat/open")
class AIChatOpenLinkHandler @Inject constructor(
    private val rustClient: RustClient,
    private val lazyMyAIApi: Lazy<MyAIApi>,
    private val fgService: FeatureGateService
) : BaseAppLinkHandler() {

    companion object {
        const val TAG = "AIChatOpenLinkHandler"
    }

    /**
     * Accepts any call where both context and link are non-null; the URL itself is examined only
     * in handle.
     */
    override fun canOpen(context: Context?, appLink: AppLink?): Boolean {
        return if (context == null || appLink == null) {
            Log.w(TAG, "params is invalid")
            false
        } else {
            true
        }
    }

    override fun needBackToLark(): Boolean {
        return true
    }

    override fun handle(context: Context?, appLink: AppLink?): Boolean {
        if (context == null || appLink == null) {
            Log.w(TAG, "params is invalid")
            return false
        }
        val myai = lazyMyAIApi.get()
        // Returns true even when MyAI is disabled, so the link counts as handled and the toast is
        // the only response.
        if (!myai.isEnable().value) {
            Log.w(TAG, "MyAI unusable")
            UDToast.show(context, R.string.MyAI_Scenario_MyScenarios_UnavailableStayTuned_Toast)
            return true
        }
        val uri = Uri.parse(appLink.url)
        val scene = uri.getQueryParameter("scene")

        val trackId = uri.getQueryParameter("track_id")

        // Runs in addition to opening the chat, not instead of it; the request is asynchronous and
        // its result does not affect the return value.
        if (scene == "unread_summary") {
            triggerUnreadSummary(context)
        }

        val queryMessage = parseQueryMessage(uri, scene)

        // When the chat is visible the handler only forwards the query. With no query (any scene
        // other than query), it does nothing further yet still returns true.
        if (myai.lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)) {
            // myai is launched and visible
            Log.i(TAG, "MyAI chat resumed")
            queryMessage?.let {
                // trySend does not suspend; if the channel cannot take the message right now, the
                // send fails and the query is only logged, not retried.
                val result = myai.getMessageChannel().trySend(it)
                if (result.isSuccess) {
                    Log.i(TAG, "send query success")
                } else {
                    Log.e(TAG, "send query failed", result.exceptionOrNull())
                }
            }
            return true
        }

        val callback = object : IGetDataCallback<Boolean> {
            override fun onSuccess(data: Boolean?) {
                Log.i(TAG, "open ai chat success from scene $scene")
            }

            override fun onError(err: ErrorResult) {
                Log.w(TAG, "open ai chat failed from scene $scene", err)
            }
        }

        // Example: scene=query with action=send and a query that decodes to non-empty text gives
        // shouldRobotInput true. Any other action leaves it false, while query still carries the
        // decoded text.
        val openParam = OpenChatParams(
            shouldRobotInput = queryMessage != null &&
                    queryMessage.query.isNotEmpty() &&
                    "send" == queryMessage.queryAction,
            query = queryMessage?.query,
            queryAction = queryMessage?.queryAction,
            trackId = trackId,
            scene = scene,
            callback = callback
        )
        myai.openMyAIChat(context, openParam)
        return true
    }

    /**
     * Returns null unless scene is query and the feature gate is on. The query parameter must be
     * URL-safe Base64 of UTF-8 text; a decode failure is logged and treated like a missing query,
     * and so is text that decodes to empty.
     */
    private fun parseQueryMessage(uri: Uri, scene: String?): QueryMessage? {
        if (scene != "query") return null
        if (!fgService.isCurrentEnable("im.ai.applink_open_with_query")) return null

        val query = uri.getQueryParameter("query")?.let {
            val decodeResult = runCatching {
                String(Base64.decode(it, Base64.URL_SAFE), Charsets.UTF_8)
            }
            decodeResult.getOrNull() ?: run {
                Log.e(TAG, "decode query failed", decodeResult.exceptionOrNull())
                null
            }
        }
        if (query.isNullOrEmpty()) return null

        val action = uri.getQueryParameter("action")
        val trackId = uri.getQueryParameter("track_id")

        return QueryMessage(
            query = query,
            queryAction = action,
            trackId = trackId
        )
    }

    fun triggerUnreadSummary(context: Context) {
        // Results are observed on the main thread so the error branch can show a toast; the
        // success callback does nothing.
        rustClient.newCall(
            RustRequest(
                TriggerUnreadSummaryRequest.Builder(),
                TriggerUnreadSummaryResponse.ADAPTER,
                Command.TRIGGER_UNREAD_SUMMARY,
            )
        ).toObservable().observeOn(LarkRxSchedulers.mainThread()).subscribeRust(
            { },
            { error: RustError ->
                Log.w(TAG, "trigger unread summary failed, ${error.larkError?.code}, ${error.larkError?.server_message}")
                // Only an error carrying code 170002 shows its display_message as a toast; every
                // other Rust error is just logged.
                val errInfo = error.larkError?.takeIf { it.code == 170002 }
                errInfo?.display_message?.let { msg ->
                    UDToast.show(context, msg)
                }
            }, { t: Throwable ->
                Log.w(TAG, "trigger unread summary failed.", t)
                // Non-Rust throwables are also handed to RxJava's global error handler after
                // logging.
                RxJavaPlugins.onError(t)
            }
        )
    }
}
