/*
 * The user's notification setting: notifications on, and message details shown in them.
 */
package com.ss.android.lark.usersetting.entity

data class NotificationSettingV2(val enabled: Boolean = true, val showMessageDetail: Boolean = true)
