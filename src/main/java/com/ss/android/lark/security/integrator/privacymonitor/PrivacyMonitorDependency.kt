/*
 * Answers the privacy monitor from the stored privacy-policy consent flag.
 */
package com.ss.android.lark.security.integrator.privacymonitor

import android.content.Context
import com.ss.android.lark.scs.monitor.dependency.IPrivacyMonitorDependency
import com.ss.android.lark.utils.LarkContext

class PrivacyMonitorDependency : IPrivacyMonitorDependency {
    override fun isAuthorized(): Boolean = LarkContext.getApplication()
        .getSharedPreferences("privacy_policy", Context.MODE_PRIVATE).getBoolean("authorized", false)
}
