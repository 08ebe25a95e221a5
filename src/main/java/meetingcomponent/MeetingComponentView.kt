/*
 * A view part of the meeting screen that its host shows and hides.
 */
package meetingcomponent

interface MeetingComponentView
