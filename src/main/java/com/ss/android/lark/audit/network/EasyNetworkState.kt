/*
 * Coarse network state as the audit module sees it.
 */
package com.ss.android.lark.audit.network

enum class EasyNetworkState { AVAILABLE, UNAVAILABLE }
