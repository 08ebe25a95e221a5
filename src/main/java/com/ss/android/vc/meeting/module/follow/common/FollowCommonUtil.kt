/*
 * Follow rules shared by the follow parts: whether a meeting allows follow, and whether a
 * participant may follow a shared document.
 */
package com.ss.android.vc.meeting.module.follow.common

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade

object FollowCommonUtil {
    /** Documents are followed through the server, so an end-to-end encrypted meeting has no follow. */
    @JvmStatic
    fun isFollowEnabled(meetingService: MeetingFacade?): Boolean = meetingService != null && !meetingService.isE2eeEnabled

    /** A document is shared and the participant's capabilities include follow. */
    @JvmStatic
    fun hasFollowPermission(followInfo: FollowInfo?, participant: Participant): Boolean =
        followInfo?.url != null && participant.capabilities?.isFollow == true
}
