/*
 * A part of the meeting screen that may take the back press.
 */
package meetingui

interface MeetingUiComponent {
    /** True when the component used the back press. */
    fun onBackPressed(): Boolean
}
