/*
 * The permission check service: answers permission checks from cached permission data.
 */
package com.ss.android.lark.audit.userscope.auth

import android.content.Context
import android.util.Pair
import com.ss.android.lark.audit.AuditDependency
import com.ss.android.lark.audit.CheckResultCallback
import com.ss.android.lark.audit.network.EasyNetworkState

/**
 * The app-wide instance is started by AuthorizationModule, which calls init with the audit
 * dependency and a logging callback when it provides it.
 */
interface AuthorizationManager {
    fun init(context: Context, auditDependency: AuditDependency, callback: AuthDataCallback)
    fun isInit(): Boolean
    fun checkPermission(permissionType: Int): Int
    fun checkPermissionByEntity(permissionType: Int, entityType: Int, entityId: String?): Int
    /**
     * Gives its result through the callback instead of a return value.
     */
    fun checkPermissionWithCallback(permissionType: Int, entityType: Int, entityId: String?, onCheckResultCallback: CheckResultCallback)
    fun pullData()
    fun simulatePullDataFailure()
    fun clearData()
    fun onNetworkStateChanged(currNetworkState: EasyNetworkState)
    fun onForegroundChanged(isForeground: Boolean)
    /**
     * The Pair variants return two ints for one check where the plain ones return one.
     */
    fun checkPermissionPair(permissionType: Int): Pair<Int, Int>
    fun checkPermissionPairByEntity(permissionType: Int, entityType: Int, entityId: String?): Pair<Int, Int>
    /**
     * Same as the ByEntity variant but takes the entity type as a String.
     */
    fun checkPermissionPairByStringEntity(permissionType: Int, entityType: String?, entityId: String?): Pair<Int, Int>
}
