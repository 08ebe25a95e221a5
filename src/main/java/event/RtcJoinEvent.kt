/*
 * A participant joined the RTC room: its meeting and user (when known), its RTC join id and
 * its mic state.
 */
package event

data class RtcJoinEvent(
    val meetingId: String?,
    val userId: String?,
    val rtcJoinId: String?,
    val micEnable: Boolean,
    val micMute: Boolean
)
