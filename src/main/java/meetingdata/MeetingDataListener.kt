/*
 * Hears the meeting's participant data changing.
 */
package meetingdata

interface MeetingDataListener
