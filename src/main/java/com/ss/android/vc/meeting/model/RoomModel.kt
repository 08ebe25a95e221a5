/*
 * A meeting room's data model: its listener hears room changes.
 */
package com.ss.android.vc.meeting.model

class RoomModel {
    interface Listener {
        fun onRoomChanged()
    }
}
