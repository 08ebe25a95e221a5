/*
 * Told when the cached permission data changes or a pull fails.
 */
package com.ss.android.lark.audit.userscope.auth

import com.ss.android.lark.pb.authorization.AllPermissionData

interface AuthDataCallback {
    fun onDataUpdated(data: AllPermissionData?)
    fun onPullFailed(errorCode: String, msg: String)
}
