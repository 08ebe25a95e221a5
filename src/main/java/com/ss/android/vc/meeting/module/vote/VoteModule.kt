/*
 * Exposes the local user's rights to vote and to publish, both read from the meeting permission
 * object. Voting is allowed when there is no breakout control or breakouts are off. With breakouts
 * on, voting is allowed only in auto mode, so breakouts on with auto mode off gives false.
 */
package com.ss.android.vc.meeting.module.vote

import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.mvp.BaseMeetingModule

class VoteModule(rootControl: MeetingRootControl) : BaseMeetingModule(rootControl) {
    /**
     * 自己是否有发布投票权限
     */
    val isSelfRoleAllowed: Boolean
        get() = rootControl.getMeetingPermission().canPublishVote()

    /**
     * 会议是否可投票（小组讨论开启时仅 isAutoMode 下可投票）
     */
    val isAllowVote: Boolean
        get() = rootControl.getBreakoutRoomControl()?.isBreakoutRoomOn() != true ||
                (rootControl.getBreakoutRoomControl()?.isBreakoutRoomOn() == true && rootControl.getBreakoutRoomControl()?.isAutoMode() == true)

    /**
     *  是否可以投票
     */
    val isSelfVoteEnabled: Boolean
        get() = rootControl.getMeetingPermission().canVote()
}
