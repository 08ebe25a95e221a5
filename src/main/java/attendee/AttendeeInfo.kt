/*
 * An attendee of an event being arranged: chatter or calendar id, name, time zone and avatar key.
 */
package attendee

data class AttendeeInfo(val id: String, val name: String = "", val timeZoneId: String = "", val avatarKey: String? = null)
