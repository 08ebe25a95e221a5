/*
 * What caused a refresh of the participant grid's order.
 */
package com.ss.android.vc.meeting.module.gridcontent

enum class TriggerType { UNKNOWN, PARTICIPANT_CHANGED, ACTIVE_SPEAKER_CHANGED }
