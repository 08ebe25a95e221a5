/*
 * Keeps the app alive after a matched Java crash that is not an OutOfMemoryError by re-entering
 * the crashing thread's Looper. On the main thread it runs Looper.loop inside an endless retry.
 * Each throwable escaping the loop is rebuilt into a JavaExceptionInfo by createInputData and
 * checked with matches, so only crashes that match a profile are swallowed; all others, and any
 * OutOfMemoryError, are rethrown. Other threads re-enter their looper once, and only when the
 * first profile's externalInfo sets "loop".
 */
package app.safemode.action

import android.content.Context
import android.os.Build
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.larksuite.framework.utils.ApkUtil
import com.larksuite.framework.utils.ProcessUtil
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.LarkContext
import logtrace.LogLocation
import safemode.crash.JavaExceptionInfo
import stats.ActionStatsReporter

class CatchExceptionAction : BaseRuntimeAction() {
    /**
     * Looks through at most 22 throwables, the given one plus 21 causes, so a cyclic cause chain
     * cannot hang the check. Any exception while walking counts as not out of memory.
     */
    private fun isOutOfMemory(throwable: Throwable?): Boolean {
        if (throwable == null) {
            return false
        }
        var temp: Throwable?
        var depth = 0
        try {
            temp = throwable
            while (temp != null) {
                if (temp is OutOfMemoryError) {
                    return true
                }
                if (depth > 20) {
                    return false
                }
                depth++
                temp = temp.cause
            }
        } catch (throwable: Throwable) {
            return false
        }
        return false
    }

    /**
     * Null info gives false, and a missing "loop" key also gives false from getBooleanValue.
     */
    private fun hasLoopFlag(externalString: String?): Boolean {
        if (externalString == null) {
            return false
        }
        return JSON.parseObject(externalString).getBooleanValue("loop")
    }

    /**
     * Fills the same app version, update version, SDK level, thread and process fields that
     * matchProfile filters on, taken at the moment of the new crash.
     */
    private fun createInputData(thread: Thread, throwable: Throwable): JavaExceptionInfo {
        return JavaExceptionInfo(
            throwable,
            thread,
            System.currentTimeMillis(),
            ApkUtil.getAppVersionName(LarkContext.getApplication()),
            ApkUtil.getUpdateVersionCode(LarkContext.getApplication()),
            Build.VERSION.SDK_INT,
            ProcessUtil.getProcessName(LarkContext.getApplication())
        )
    }

    override fun execute(inputData: JavaExceptionInfo, context: Context): Boolean {
        ActionStatsReporter.reportAction(name(), "JAVA")
        if (!isOutOfMemory(inputData.throwable)) {
            LogLocation.record("modules/platform-feature/safemode/", "CatchExceptionAction", "29")
            // Reading profiles[0] requires that a successful match has already filled profiles.
            Log.e(tag, Exception(profiles[0].toString()), true)
            val thread = inputData.thread
            if (thread?.name == "main" && Looper.myLooper() == Looper.getMainLooper()) {
                // Keep the main looper running; rethrow crashes that match no profile.
                while (true) {
                    try {
                        while (true) {
                            // Cleared before every re-entry so entries from an earlier crash do
                            // not carry into the next match.
                            profiles.clear()
                            Looper.loop()
                        }
                    } catch (throwable: Throwable) {
                        if (!isOutOfMemory(throwable)) {
                            val javaExceptionInfo = createInputData(Thread.currentThread(), throwable)
                            if (!matches(javaExceptionInfo)) {
                                throw throwable
                            }
                            LogLocation.record("modules/platform-feature/safemode/", "CatchExceptionAction", "46")
                            Log.e(tag, Exception(profiles[0].toString()), true)
                        } else {
                            throw throwable
                        }
                    }
                }
            } else if (Looper.myLooper() != null && hasLoopFlag(profiles[0].externalInfo)) {
                profiles.clear()
                Looper.loop()
            }
        }
        return true
    }

    override fun name(): String {
        return "CatchExceptionAction"
    }

    override fun isRecoverable(): Boolean {
        return true
    }
}
