/*
 * Catches uncaught Java exceptions process-wide and runs registered recovery actions before
 * deferring to whichever handler was installed earlier. install records the previous default
 * handler and takes its place. registerHandler appends actions in order, and on a crash each is
 * offered a JavaExceptionInfo built from version and process values captured at construction.
 */
package safemode.crash

import android.os.Build

import com.larksuite.framework.utils.ApkUtil
import com.larksuite.framework.utils.ProcessUtil
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.LarkContext

import app.safemode.action.BaseRuntimeAction

class JavaExceptionMonitor : Thread.UncaughtExceptionHandler {

    companion object

    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private val handlers: ArrayList<BaseRuntimeAction> = ArrayList()

    /**
     * These are read once when the monitor is created and reused for every crash report.
     */
    private var appVersion: String? = ApkUtil.getAppVersionName(LarkContext.getApplication())
    private var updateVersion: Int = ApkUtil.getUpdateVersionCode(LarkContext.getApplication())
    private var osVersion: Int = Build.VERSION.SDK_INT
    private var processName: String? = ProcessUtil.getProcessName(LarkContext.getApplication())

    fun registerHandler(action: BaseRuntimeAction) {
        handlers.add(action)
    }

    fun install() {
        Log.i("safe_mode_JavaExceptionMonitor", "start register JavaExceptionMonitor")
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // If the default handler is already a JavaExceptionMonitor, it stays in place and this
        // instance's actions are never consulted.
        if (previousHandler !is JavaExceptionMonitor) {
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
        Log.i("safe_mode_JavaExceptionMonitor", "register HProf JavaExceptionMonitor success!!")
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.i("safe_mode_JavaExceptionMonitor", "safemode runtime exception monitor find a crash:${e.message}")
        val exceptionInfo = JavaExceptionInfo(e, t, System.currentTimeMillis(), this.appVersion, updateVersion, osVersion, processName)
        // The first action that matches and handles the crash decides; a recoverable one swallows it.
        for (action: BaseRuntimeAction in handlers) {
            if (!action.matches(exceptionInfo)) {
                continue
            }
            val application = LarkContext.getApplication()
            if (!action.handle(exceptionInfo, application)) {
                continue
            }
            if (action.isRecoverable()) {
                return
            }
            // A handled but non-recoverable crash stops the loop and still reaches the previous
            // handler, as does a crash no action handles.
            break
        }
        previousHandler?.uncaughtException(t, e)
    }
}
