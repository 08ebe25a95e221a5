/*
 * Marks a meeting-side contract whose implementer also acts for the meeting (dispatch, report).
 */
package mvpcore

interface MeetingActions
