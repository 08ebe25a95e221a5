/*
 * One configured crash to recognise: the app, OS, thread and process it must come from, the
 * throwable and stack frame it must show, and action-specific JSON in externalInfo. Empty strings
 * and non-positive numbers match anything.
 */
package com.larksuite.component.safemode.v1.config

import com.larksuite.component.safemode.v1.base.BaseExceptionInfo

data class CrashProfile(
    val type: BaseExceptionInfo.Type = BaseExceptionInfo.Type.JAVA,
    val appVersion: String? = null,
    val updateVersion: Int = 0,
    val osVersion: Int = 0,
    val threadName: String? = null,
    val processName: String? = null,
    val detailMessage: String? = null,
    val throwableClassName: String? = null,
    val clazzName: String? = null,
    val methodName: String? = null,
    val externalInfo: String? = null
)
