/*
 * The webinar-live tab dialog on a phone: opens on the tab last set with setInitialTab. The chat tab
 * shows the meeting's chat messages, one row each, and opening it clears the unread count.
 */
package com.ss.android.vc.meeting.module.bottombar.webinarlive

import android.app.Activity
import com.ss.android.lark.resources.R
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog
import com.ss.android.vc.meeting.module.bottombar.BottomBarContract
import com.ss.android.vc.meeting.module.chat.mvp.ChatView
import com.ss.android.vc.meeting.module.chat.mvp.MeetingChatView
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity

class WebinarLiveTabDialog(activity: Activity, val dependency: BottomBarContract.ViewDependency) : BaseMeetingDialog(activity) {
    /** The tab this dialog opened on. */
    val tab: Int = initialTab ?: 0

    private val chat: MeetingChatView?
        get() = (getHostActivity() as? ByteRTCMeetingActivity)?.rootViewControl?.findViewControl(ChatView::class.java) as? MeetingChatView

    override fun getTitle(): CharSequence? =
        if (tab == WebinarLiveBarDependency.CHAT_TAB) getHostActivity()?.getString(R.string.vc_bar_chat) else null

    override fun getRows(): List<Row> =
        if (tab == WebinarLiveBarDependency.CHAT_TAB) chat?.getMessages()?.map { Row(it) } ?: emptyList() else emptyList()

    companion object {
        private var initialTab: Int? = null

        /** The most recently shown dialog while it shows, so the screen can find what is open. */
        var current: WebinarLiveTabDialog? = null
            private set

        @JvmStatic
        fun setInitialTab(tab: Int?) {
            initialTab = tab
        }
    }

    override fun show(requestTime: Long) {
        super.show(requestTime)
        current = this
        if (tab == WebinarLiveBarDependency.CHAT_TAB) chat?.onChatOpened()
    }

    override fun onDismissed() {
        if (current === this) current = null
    }
}
