/*
 * Dispatches live-record data under the name "LiveRecordEvent". COUNT_DOWN data is sent plain, and
 * every other type is sent with a message giving its type and show flag.
 */
package app.liverecord

import com.ss.android.vc.meeting.module.follow.agent.pad.Type
import events.EventDispatcher

object LiveRecordEvent : EventDispatcher<LiveRecordData>() {
    override fun getName(): String {
        return "LiveRecordEvent"
    }

    override fun send(data: LiveRecordData) {
        when (data.type) {
            Type.COUNT_DOWN -> super.send(data)
            else -> super.sendWithMessage(data, "type:${data.type} show:${data.show}")
        }
    }
}
