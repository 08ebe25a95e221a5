/*
 * Answers vote permission questions from the meeting permission object, and shows the unvoted
 * count on the bottom bar.
 */
package com.ss.android.vc.meeting.module.vote

import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarView2
import com.ss.android.vc.meeting.module.bottombar.UnreadCount
import com.ss.android.vc.mvpBase.BaseRouter

/**
 *
 * Description: 投票相关的路由跳转
 */
class VoteRouter(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) : BaseRouter<MeetingRootControl, VcRootViewControl>(rootControl, rootViewControl), FollowModel.FollowModelListener {

    /**
     * 自己是否可以投票
     *
     * @return true is allowed
     */
     fun canVote(): Boolean {
        return rootControl.getMeetingPermission().canVote()
    }

    fun canPublishVote(): Boolean {
        return rootControl.getMeetingPermission().canPublishVote()
    }

    /**
     * Looks up the bottom bar view control with the flag set to true. If found, it replaces the
     * bar's unread badge with a count built from the meeting unread count, the breakout room count
     * and unvotedNum. If no bottom bar is found, nothing happens.
     */
    fun showUnvotedReminder(unvotedNum: Int) {
        val bottomBarView = rootViewControl.findViewControl(BottomBarView2::class.java, true) as BottomBarView2?
        bottomBarView?.setUnreadCount(UnreadCount(rootControl.getMeetingControl().getUnreadCount(), rootControl.getBreakoutRoomControl()?.getRoomCount() ?: 0, unvotedNum))
    }

}
