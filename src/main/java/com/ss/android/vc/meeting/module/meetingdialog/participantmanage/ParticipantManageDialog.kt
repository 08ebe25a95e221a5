/*
 * The participant-manage dialog, opened on one of its tabs from the bottom bar.
 */
package com.ss.android.vc.meeting.module.meetingdialog.participantmanage

import android.app.Activity
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog

class ParticipantManageDialog(activity: Activity, val dependency: Any, val tabIndex: Int) : BaseMeetingDialog(activity)
