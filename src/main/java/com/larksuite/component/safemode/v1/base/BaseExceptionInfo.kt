/*
 * What safe mode knows of a crash: its kind and the app, OS, process and thread it happened in.
 */
package com.larksuite.component.safemode.v1.base

open class BaseExceptionInfo(
    val type: Type,
    val appVersion: String?,
    val updateVersion: Int,
    val osVersion: Int,
    val processName: String?,
    val threadName: String?
) {
    enum class Type { JAVA, NATIVE, ANR }
}
