/*
 * The user's time zone and whether others may see it.
 */
package com.ss.android.lark.usersetting.service.timezone

data class ExposureTimeZoneSetting(val timeZoneId: String = "UTC", val exposed: Boolean = true)
