/*
 * The busy time ranges of each attendee, keyed by attendee id, in milliseconds.
 */
package attendeetime

data class AttendeeTimeData(val busyRanges: Map<String, List<LongRange>> = emptyMap())
