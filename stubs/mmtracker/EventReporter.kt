/*
 * Stand-in for the analytics SDK the Minutes module reports to: keeps every event it was sent,
 * with its parameters and page params, so a run or a test can read them.
 */
package mmtracker

object EventReporter {
    class Event(val name: String, val params: Map<String, String>, val page: RecordingPageParams?)

    val events = mutableListOf<Event>()

    @Synchronized
    fun report(event: String, params: EventParams) {
        events.add(Event(event, params.values, null))
    }

    @Synchronized
    fun reportPage(param: RecordingPageParams?, eventType: String, params: EventParams) {
        events.add(Event(eventType, params.values, param))
    }
}
