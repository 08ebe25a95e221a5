/*
 * Told when the time format changed.
 */
package timeformat

interface TimeFormatListener {
    fun onTimeFormatChanged(setting: com.ss.android.lark.usersetting.service.timeformat.TimeFormatSetting)
}
