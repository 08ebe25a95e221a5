/*
 * Identifies one event occurrence by key, calendar id and occurrence time.
 */
package app.eventid

data class EventInstanceId(
    val key: String,

    /**
     * 日程所属日历ID
     */
    val calendarId: String,

    /**
     * 重复日程第n次出现的时间
     */
    val originalTime: Long,
) : InstanceId
