/*
 * Stands in for the permission backend and the compliance settings: the signed-in user's permission
 * data, strict mode and the permission types let through without a check, held in memory.
 */
package com.ss.android.lark.audit

import com.ss.android.lark.pb.authorization.AllPermissionData

object AuditBackend : AuditDependency {
    /** The permission data a pull answers with; null makes the pull fail. */
    @Volatile
    var permissionData: AllPermissionData? = null

    @Volatile
    var strictMode = false

    /** Permission types the compliance settings let through. */
    @Volatile
    var passThroughTypes: List<Int>? = null

    override val securityComplianceDependency: SecurityComplianceDependency = object : SecurityComplianceDependency {
        override fun getLscSettingAuditValue(): List<Int>? = passThroughTypes
    }

    override fun isStrictMode(): Boolean = strictMode

    override fun fetchPermissionData(): AllPermissionData? = permissionData
}
