/*
 * An attendee of an event being arranged: chatter or calendar id, name and time zone.
 */
package attendee

data class AttendeeInfo(val id: String, val name: String = "", val timeZoneId: String = "")
