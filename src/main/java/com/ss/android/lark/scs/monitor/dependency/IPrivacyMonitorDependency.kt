/*
 * What the privacy monitor needs from the app: whether the user has accepted the privacy policy.
 */
package com.ss.android.lark.scs.monitor.dependency

interface IPrivacyMonitorDependency {
    fun isAuthorized(): Boolean
}
