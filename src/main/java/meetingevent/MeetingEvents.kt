/*
 * Meeting events; Listener hears them.
 */
package meetingevent

class MeetingEvents {
    interface Listener
}
