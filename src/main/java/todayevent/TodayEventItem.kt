/*
 * One of today's calendar events shown on the feed: id, title and start and end time.
 */
package todayevent

data class TodayEventItem(val id: String, val title: String, val startTime: Long, val endTime: Long)
