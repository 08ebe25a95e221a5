/*
 * The bottom bar's view control as its presenter drives it: on top of the base bar it shows an
 * item's tip, refreshes the toolbar's items and state, and keeps who refused to reply.
 */
package com.ss.android.vc.meeting.module.bottombar

import android.view.View
import android.view.ViewGroup
import com.ss.android.vc.entity.ByteviewUser
import meetinghost.MeetingViewHost

abstract class BottomBarViewControl(container: ViewGroup, meetingViewHost: MeetingViewHost) :
    BaseBottomBarViewControl(container, meetingViewHost) {
    /** The bar item whose tip shows, or null. */
    var tipItemView: View? = null
        private set

    /** The users who refused to reply, first and second list as the presenter gave them. */
    var refuseReplyUsers: Pair<List<ByteviewUser>, List<ByteviewUser>>? = null
        private set

    fun displayItemTip(itemView: View?) {
        tipItemView = itemView
    }

    /** The bar lays out its items again. */
    fun updateToolbarItems() {
        updateViewState()
    }

    /** The bar shows the presenter's mic and camera state again. */
    fun updateToolbarState() {
        refreshBottomBar()
    }

    fun showRefuseReplyUsers(refuseReplyUsers: Pair<List<ByteviewUser>, List<ByteviewUser>>) {
        this.refuseReplyUsers = refuseReplyUsers
    }
}
