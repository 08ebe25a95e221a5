/*
 * The in-meeting control panel as other modules see it: whether it is showing.
 */
package inmeeting

interface InMeetingPanelView {
    fun isPanelShowing(): Boolean
}
