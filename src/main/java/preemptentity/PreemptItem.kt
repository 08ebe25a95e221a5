/*
 * One meeting-room booking that can be preempted: its title and time range.
 */
package preemptentity

data class PreemptItem(val title: String, val startTime: Long, val endTime: Long)
