/*
 * What the permission audit needs from the app: the compliance settings, strict mode, and the
 * backend pull of the user's permission data.
 */
package com.ss.android.lark.audit

import com.ss.android.lark.pb.authorization.AllPermissionData

interface AuditDependency {
    val securityComplianceDependency: SecurityComplianceDependency?

    /** In strict mode a check that cannot be decided reports an error instead of passing. */
    fun isStrictMode(): Boolean

    /** Fetches the current permission data from the backend; null when the pull failed. */
    fun fetchPermissionData(): AllPermissionData?
}

interface SecurityComplianceDependency {
    /** Permission types that the compliance settings let through without a check. */
    fun getLscSettingAuditValue(): List<Int>?
}
