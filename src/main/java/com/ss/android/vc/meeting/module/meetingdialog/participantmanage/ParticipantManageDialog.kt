/*
 * The participant-manage dialog, opened on one of its tabs from the bottom bar: the tab rows switch
 * between the meeting's participants (0) and its webinar attendees (1), then a row a person, and a
 * security-settings row.
 */
package com.ss.android.vc.meeting.module.meetingdialog.participantmanage

import android.app.Activity
import com.ss.android.lark.resources.R
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog
import com.ss.android.vc.meeting.module.joinmeetingauth.SecuritySettingDialog
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity
import participant.ParticipantManagerControl

class ParticipantManageDialog(private val activity: Activity, val dependency: Any, tabIndex: Int) : BaseMeetingDialog(activity) {
    var tabIndex: Int = if (tabIndex == ATTENDEES_TAB) ATTENDEES_TAB else PARTICIPANTS_TAB
        private set

    override fun getTitle(): CharSequence = activity.getString(R.string.vc_bar_participants, names().size)

    /** The names on the current tab, in the meeting's order. */
    fun names(): List<String> {
        val participants = (activity as? ByteRTCMeetingActivity)?.rootControl?.session?.participants ?: emptyList()
        return participants.filter { it.isWebinarAttendee == (tabIndex == ATTENDEES_TAB) }
            .map { it.participantSettings?.inMeetingName?.takeIf { n -> n.isNotEmpty() } ?: it.id }
    }

    override fun getRows(): List<Row> {
        val rows = ArrayList<Row>()
        rows.add(Row(activity.getString(R.string.vc_participants_tab_in_meeting), false) { tabIndex = PARTICIPANTS_TAB })
        rows.add(Row(activity.getString(R.string.vc_participants_tab_attendees), false) { tabIndex = ATTENDEES_TAB })
        for (name in names()) rows.add(Row(name))
        (dependency as? ParticipantManagerControl.ViewDependency)?.let { security ->
            rows.add(Row(activity.getString(R.string.vc_more_security), false) { SecuritySettingDialog(activity, security, true).show() })
        }
        return rows
    }

    companion object {
        const val PARTICIPANTS_TAB = 0
        const val ATTENDEES_TAB = 1
    }
}
