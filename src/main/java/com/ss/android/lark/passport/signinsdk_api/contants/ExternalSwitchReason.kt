/*
 * Why a user switch was asked for from outside sign-in, e.g. from a notification.
 */
package com.ss.android.lark.passport.signinsdk_api.contants

enum class ExternalSwitchReason { Notify }
