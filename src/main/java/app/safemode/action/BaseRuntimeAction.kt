/*
 * Decides whether a captured Java crash matches any configured crash profile, as the shared
 * matching step for runtime recovery actions. matchProfiles keeps only JAVA-type profiles and runs
 * each through matchProfile, which filters on app, update and OS version, thread and process. It
 * then hands the throwable to matchThrowable and down the cause chain to single stack frames.
 * Every hit is appended to the inherited profiles list, which subclasses read in execute, so
 * matching must run before execute.
 */
package app.safemode.action

import action.ActionBase
import android.text.TextUtils
import guard.CollectionGuard
import com.larksuite.component.safemode.v1.base.BaseExceptionInfo
import com.larksuite.component.safemode.v1.config.CrashProfile
import com.ss.android.lark.log.Log
import logtrace.LogLocation
import safemode.crash.JavaExceptionInfo

abstract class BaseRuntimeAction : ActionBase<JavaExceptionInfo>() {

    companion object {
        @JvmStatic
        fun <T> guardedAdd(list: ArrayList<T>, element: T): Boolean {
            CollectionGuard.check(list, null)
            return list.add(element)
        }
    }

    /**
     * An empty string or a non-positive number in a profile field acts as a wildcard, and set
     * fields must equal the crash's value, with strings compared ignoring case. Example:
     * appVersion empty, osVersion 0 and threadName "main" match a crash of any version whose
     * thread is named "MAIN" or "main". A crash without a throwable never matches.
     */
    private fun matchProfile(inputData: JavaExceptionInfo, baseCrashProfile: CrashProfile): CrashProfile? {
        if (!TextUtils.isEmpty(baseCrashProfile.appVersion) && !baseCrashProfile.appVersion.equals(inputData.appVersion, true)) {
            return null
        }
        if (baseCrashProfile.updateVersion > 0 && baseCrashProfile.updateVersion != inputData.updateVersion) {
            return null
        }
        if (baseCrashProfile.osVersion > 0 && inputData.osVersion != baseCrashProfile.osVersion) {
            return null
        }
        if (!TextUtils.isEmpty(baseCrashProfile.threadName) && !baseCrashProfile.threadName.equals(inputData.threadName, true)) {
            return null
        }
        if (!TextUtils.isEmpty(baseCrashProfile.processName) && !baseCrashProfile.processName.equals(inputData.processName, true)) {
            return null
        }
        val throwable = inputData.throwable ?: return null
        if (matchThrowable(baseCrashProfile, throwable)) {
            return baseCrashProfile
        }
        return null
    }

    private fun matchThrowable(javaCrashProfile: CrashProfile, throwable: Throwable): Boolean {
        if (!TextUtils.isEmpty(javaCrashProfile.detailMessage) && !javaCrashProfile.detailMessage.equals(throwable.message, true)) {
            return false
        }
        if (!TextUtils.isEmpty(javaCrashProfile.throwableClassName) && !javaCrashProfile.throwableClassName.equals(throwable.javaClass.name, true)) {
            return false
        }
        // A profile must name both a class and a method to match; one alone, or neither, always
        // fails, even when the message and class filters passed.
        if (TextUtils.isEmpty(javaCrashProfile.clazzName) && TextUtils.isEmpty(javaCrashProfile.methodName)) {
            return false
        }
        if (!TextUtils.isEmpty(javaCrashProfile.clazzName) && !TextUtils.isEmpty(javaCrashProfile.methodName)) {
            return matchThrowableChain(javaCrashProfile, throwable)
        }
        return false
    }

    /**
     * Returns true as soon as any frame matches; an empty class or method name in the profile
     * matches every frame on that side.
     */
    private fun matchStackTrace(crashPortrait: CrashProfile, stackTraceElements: Array<StackTraceElement>?): Boolean {
        if (stackTraceElements.isNullOrEmpty()) {
            return false
        }
        stackTraceElements.forEach {
            if (TextUtils.isEmpty(crashPortrait.clazzName) || crashPortrait.clazzName.equals(it.className, true)) {
                if (TextUtils.isEmpty(crashPortrait.methodName) || crashPortrait.methodName.equals(it.methodName, true)) {
                    return true
                }
            }
        }
        return false
    }

    // Walks the cause chain until a stack frame matches the profile.
    private fun matchThrowableChain(crashPortrait: CrashProfile, throwable: Throwable?): Boolean {
        // Stops at the first throwable that is null or has no frames, so causes beneath a
        // frameless throwable are never inspected.
        if (throwable?.stackTrace.isNullOrEmpty()) {
            return false
        }
        return if (matchStackTrace(crashPortrait, throwable?.stackTrace)) {
            true
        } else {
            matchThrowableChain(crashPortrait, throwable?.cause)
        }
    }

    /**
     * A null config list adds nothing, and the result reflects whatever profiles holds afterwards.
     */
    override fun matchProfiles(inputData: JavaExceptionInfo, configInfo: MutableList<CrashProfile>?): Boolean {
        configInfo?.forEach { crashProfile ->
            if (crashProfile.type != BaseExceptionInfo.Type.JAVA) {
                return@forEach
            }
            matchProfile(inputData, crashProfile)?.let { guardedAdd(profiles, it) }
        }
        LogLocation.record("modules/platform-feature/safemode/", "BaseRuntimeAction", "27")
        Log.i(tag, "match profile size:${profiles.size}")
        return profiles.isNotEmpty()
    }

    open fun isRecoverable(): Boolean {
        return false
    }
}
