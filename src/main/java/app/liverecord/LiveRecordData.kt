/*
 * Immutable payload for live-record events: a type, a show flag, and a private duration that
 * defaults to -1.
 */
package app.liverecord

import com.ss.android.vc.meeting.module.follow.agent.pad.Type

data class LiveRecordData(val type: Type, val show: Boolean, private val duration: Long = -1L)
