/*
 * What a recording page event tells about the record shown.
 */
package mmtracker

data class RecordingPageParams(
    val meetingId: String?,
    val isOwner: Boolean,
    val objectToken: String?,
    val objectType: Int,
    val isCanModify: Boolean,
)
