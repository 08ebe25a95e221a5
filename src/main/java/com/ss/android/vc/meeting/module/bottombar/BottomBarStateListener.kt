/*
 * Told by the bottom bar when the meeting role or the mic permission changes.
 */
package com.ss.android.vc.meeting.module.bottombar

import com.ss.android.vc.entity.ParticipantMeetingRole

interface BottomBarStateListener {
    fun onMeetingRoleChanged(role: ParticipantMeetingRole)

    fun onMicPermissionChanged(isGranted: Boolean, isMute: Boolean)
}
