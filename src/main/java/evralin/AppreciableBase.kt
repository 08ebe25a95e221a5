/*
 * Reports performance traces and errors to the AppreciableKit singleton, stamping every call with
 * the Biz and Scene a subclass supplies. A caller opens a trace with startTrace or
 * startWithDefaults, keeps the returned trace id and later passes it to endTrace. Errors are
 * reported on their own through reportError or its network shortcut. AppreciableSession binds one
 * Event to one subclass instance and keeps the trace id between start2 and end2.
 */
package evralin

import com.ss.android.lark.appreciablelib.AppreciableKit
import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.appreciablelib.ErrorLevel
import com.ss.android.lark.appreciablelib.ErrorParams
import com.ss.android.lark.appreciablelib.ErrorType
import com.ss.android.lark.appreciablelib.Event
import com.ss.android.lark.appreciablelib.Scene

/**
 * Subclasses only supply the business and scene; getBiz and getScene are called afresh on every
 * report and every trace start.
 */
abstract class AppreciableBase {
    abstract fun getBiz(): Biz

    abstract fun getScene(): Scene

    /**
     * 上报错误
     * @param event
     * @param errorType 错误类型
     * @param errorLevel 错误等级
     * @param errorCode 错误码
     * @param userAction
     * @param page
     * @param errorMessage
     * @param needNet
     * @param extra 附加错误信息
     * @param extraMetric
     * @param extraCategory
     */
    fun reportError(
        event: Event? = null, errorType: ErrorType, errorLevel: ErrorLevel, errorCode: Int,
        userAction: String? = null, page: String? = null, errorMessage: String? = null,
        needNet: Boolean? = null, extra: Map<String, Any>? = null,
        extraMetric: Map<String, Any>? = null, extraCategory: Map<String, Any>? = null
    ) {
        // Arguments are positional, and userAction, page and errorMessage are all String?, so a
        // swap among them would still compile.
        val params = ErrorParams(
            getBiz(),
            getScene(),
            event,
            errorType,
            errorLevel,
            errorCode,
            userAction,
            page,
            errorMessage,
            needNet,
            extra,
            extraMetric,
            extraCategory
        )
        AppreciableKit.getInstance().error(params)
    }

    /**
     * 上报网络错误
     * @param event
     * @param errCode
     * @param errMsg
     */
    fun reportNetworkError(event: Event, errCode: Int, errMsg: String?) {
        // Network errors are always filed as ErrorType.Network at ErrorLevel.Exception with
        // needNet true, with no user action, page or extra maps.
        this.reportError(
            event,
            ErrorType.Network,
            ErrorLevel.Exception,
            errCode,
            null,
            null,
            errMsg,
            true,
            null,
            null,
            null
        )
    }

    /**
     * 使用event的默认配置开始
     * @param event
     * @return traceId
     */
    fun startWithDefaults(event: Event): String {
        // The default start only fixes needNet to true; page and every extra map stay null.
        return startTrace(event, true)
    }

    /**
     * 开始一个trace阶段
     * @param event
     * @return traceId
     */
    fun startTrace(
        event: Event,
        needNet: Boolean,
        page: String? = null,
        latencyDetail: Map<String, Any>? = null,
        extra: Map<String, Any>? = null,
        extraMetric: Map<String, Any>? = null,
        extraCategory: Map<String, Any>? = null
    ): String {
        // The returned string is the key that endTrace expects.
        return AppreciableKit.getInstance().start(
            getBiz(),
            getScene(),
            event,
            page,
            needNet,
            latencyDetail,
            extra,
            extraMetric,
            extraCategory
        )
    }

    /**
     * 结束一个trace
     * @param key
     */
    fun endTrace(key: String) {
        AppreciableKit.getInstance().end(key)
    }

    /**
     * Holds at most one trace id, so calling start2 again overwrites the earlier id and only the
     * latest trace can be ended here.
     */
    class AppreciableSession(private val event: Event, private val evraLin: AppreciableBase) {

        private var traceId: String? = null

        fun start2() {
            traceId = evraLin.startWithDefaults(event)
        }

        fun end2() {
            // If start2 never ran, traceId is null and end2 returns without ending anything.
            val currentTraceId = traceId ?: return
            evraLin.endTrace(currentTraceId)
        }

        fun reportError(errCode: Int, errMsg: String?) {
            evraLin.reportNetworkError(event, errCode, errMsg)
        }
    }
}
