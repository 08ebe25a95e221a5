/*
 * Listens to the meeting's status changes.
 */
package meetingcore

interface MeetingStatusListener
