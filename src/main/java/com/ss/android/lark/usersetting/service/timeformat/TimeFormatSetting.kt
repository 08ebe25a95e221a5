/*
 * The user's time format: 24-hour or 12-hour clock.
 */
package com.ss.android.lark.usersetting.service.timeformat

data class TimeFormatSetting(val is24Hour: Boolean = true)
