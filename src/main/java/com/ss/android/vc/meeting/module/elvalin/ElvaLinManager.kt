/*
 * Keeps the busy-ring panels that are showing, one per meeting, and passes device refreshes and
 * orientation changes to them.
 */
package com.ss.android.vc.meeting.module.elvalin

import meeting.MeetingSession
import java.util.LinkedHashMap

/**
 * One process-wide instance, reached through getInstance; the private constructor stops other code
 * from making a second one, so every caller shares the same panel map.
 */
class ElvaLinManager private constructor() {
    /**
     * At most one panel per meeting id; insertion order is the order in which device refreshes and
     * orientation changes reach the panels.
     */
    private val panels = LinkedHashMap<String, ElvaLinPanel>()

    @Synchronized
    fun isExist(session: MeetingSession): Boolean = panels.containsKey(session.meetingId)

    @Synchronized
    fun show(session: MeetingSession, listener: ElvaLinPanel.Listener) {
        // Removing the old panel first takes its caller line off the screen; only replacing the
        // map entry would leave that line in its container.
        panels.remove(session.meetingId)?.remove()
        panels[session.meetingId] = ElvaLinPanel(session, listener)
    }

    @Synchronized
    fun getPanel(session: MeetingSession): ElvaLinPanel? = panels[session.meetingId]

    @Synchronized
    fun dismiss(session: MeetingSession) {
        panels.remove(session.meetingId)?.remove()
    }

    @Synchronized
    fun refreshDevices(refreshAudio: Boolean, refreshCamera: Boolean) {
        panels.values.forEach { it.refreshDevices(refreshAudio, refreshCamera) }
    }

    @Synchronized
    fun onOrientationChanged() {
        panels.values.forEach { it.onOrientationChanged() }
    }

    companion object {
        private val INSTANCE = ElvaLinManager()

        @JvmStatic
        fun getInstance(): ElvaLinManager = INSTANCE
    }
}
