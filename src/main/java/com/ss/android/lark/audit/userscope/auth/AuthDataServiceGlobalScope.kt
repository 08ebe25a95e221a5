/*
 * Holds the user's permission data and pulls it from the backend through the audit dependency on
 * the main looper, after a delay. Clearing marks the cached types as cleared until the next
 * successful pull; a failed pull keeps its error code.
 */
package com.ss.android.lark.audit.userscope.auth

import android.os.Handler
import android.os.Looper
import com.ss.android.lark.audit.AuditDependency
import com.ss.android.lark.audit.network.EasyNetworkState
import com.ss.android.lark.audit.utils.Trigger
import com.ss.android.lark.log.Log
import com.ss.android.lark.pb.authorization.AllPermissionData
import permcheck.PermissionUtils
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per process. Pulls run on the main looper while readers may call from any thread;
 * data and lastError are volatile so those readers see the latest pull.
 */
@Singleton
class AuthDataServiceGlobalScope @Inject constructor() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks in schedulePullData can find and cancel the
     * pull still pending.
     */
    private val pullTask = Runnable { pull() }
    /**
     * Permission types dropped by clearData, each mapped to true; a successful pull empties it.
     */
    private val cleared = ConcurrentHashMap<Int, Boolean>()

    /**
     * Null until setAuditDependency; until then a pull fetches null and fails with code -1, and
     * isStrictMode is false.
     */
    private var auditDependency: AuditDependency? = null
    private var callback: AuthDataCallback? = null
    @Volatile
    private var data: AllPermissionData? = null
    @Volatile
    private var lastError = 0

    fun setAuditDependency(dependency: AuditDependency) {
        auditDependency = dependency
    }

    fun setCallback(callback: AuthDataCallback) {
        this.callback = callback
    }

    fun init() {
        // Forced, so it posts a pull even when data is present; with zero delay it still runs on a
        // later turn of the main looper.
        schedulePullData(0L, true, Trigger.OTHER)
    }

    fun currentPermissionData(): AllPermissionData? = data

    /**
     * Hands out the live map, so callers see later changes.
     */
    fun clearedStates(): Map<Int, Boolean> = cleared

    fun isStrictMode(): Boolean = auditDependency?.isStrictMode() == true

    fun lastErrorCode(): Int = lastError

    /** Without force, fresh data makes the pull unnecessary. A later schedule replaces a pending one. */
    fun schedulePullData(delayMillis: Long, force: Boolean, trigger: Trigger) {
        val current = data
        if (!force && current != null && !PermissionUtils.isExpired(current)) {
            return
        }
        Log.i("AuditPerm_Service", "schedule pull in $delayMillis ms, trigger $trigger")
        // Only the latest schedule stays pending: scheduling 5000 ms and then 0 ms gives one pull,
        // right away.
        handler.removeCallbacks(pullTask)
        handler.postDelayed(pullTask, delayMillis)
    }

    private fun pull() {
        val fetched = auditDependency?.fetchPermissionData()
        if (fetched == null) {
            onPullDataFailed("-1", "no permission data", "", false)
            return
        }
        data = fetched
        // A success resets the error code and the cleared marks together.
        lastError = 0
        cleared.clear()
        callback?.onDataUpdated(fetched)
    }

    fun onPullDataFailed(errorCode: String, msg: String, logId: String, isRetry: Boolean) {
        // Codes that are not integers become -1: "403" gives 403, "timeout" gives -1.
        lastError = errorCode.toIntOrNull() ?: -1
        Log.i("AuditPerm_Service", "pull failed: $errorCode $msg $logId retry=$isRetry")
        callback?.onPullFailed(errorCode, msg)
    }

    fun clearData() {
        // Marks the types of all three permission lists before dropping the data; null lists and
        // entries without a type are skipped.
        data?.let { old ->
            listOfNotNull(old.moperate_permission_data, old.mextended_operate_permission_data, old.mcustomized_operate_permission_data)
                .flatten().mapNotNull { it?.mperm_type }.forEach { cleared[it] = true }
        }
        data = null
        callback?.onDataUpdated(null)
    }

    fun onNetworkStateChanged(state: EasyNetworkState) {
        // Unforced, so fresh data stops the pull; UNAVAILABLE does nothing.
        if (state == EasyNetworkState.AVAILABLE) schedulePullData(0L, false, Trigger.NETWORK)
    }

    fun onForegroundChanged(isForeground: Boolean) {
        if (isForeground) schedulePullData(0L, false, Trigger.FOREGROUND)
    }
}
