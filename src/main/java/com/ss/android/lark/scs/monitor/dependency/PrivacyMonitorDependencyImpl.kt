/*
 * Answers the privacy monitor from the stored privacy-policy consent flag.
 */
package com.ss.android.lark.scs.monitor.dependency

import android.content.Context
import com.ss.android.lark.utils.LarkContext

class PrivacyMonitorDependencyImpl : IPrivacyMonitorDependency {
    override fun isAuthorized(): Boolean = LarkContext.getApplication()
        .getSharedPreferences("privacy_policy", Context.MODE_PRIVATE).getBoolean("authorized", false)
}
