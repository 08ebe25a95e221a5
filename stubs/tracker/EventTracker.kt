/*
 * Stand-in for the analytics service's per-user tracker: keeps every event it was sent, with the
 * user it was sent for and its parameters.
 */
package tracker

import org.json.JSONObject
import usercontext.UserComponentContext

object EventTracker {
    class Event(val userId: String?, val name: String, val params: JSONObject)

    private val events = mutableListOf<Event>()

    @JvmStatic
    @Synchronized
    fun track(ucc: UserComponentContext, name: String, params: JSONObject) {
        events.add(Event(ucc.userId, name, params))
    }

    @JvmStatic
    @Synchronized
    fun events(): List<Event> = events.toList()
}
