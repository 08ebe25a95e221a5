/*
 * Told when the time zone setting changed.
 */
package timezone

interface TimeZoneListener {
    fun onTimeZoneChanged(setting: com.ss.android.lark.usersetting.service.timezone.ExposureTimeZoneSetting)
}
