/*
 * One chip drawn on the arrange day view: a title and its start and end time.
 */
package chipview

data class ChipViewData(val title: String, val startTime: Long, val endTime: Long)
