/*
 * The items of the meeting's status panel.
 */
package com.ss.android.vc.meeting.module.statuspanel.model

enum class StatusPanelItemType { Recording, Interpretation, Transcribe, Lock }
