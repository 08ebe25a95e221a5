/*
 * Hears the meeting screen's UI changes.
 */
package meetingui

interface MeetingUiListener
