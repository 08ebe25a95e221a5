/*
 * The meeting's chat as the screen shows it: keeps the meeting's chat messages for the bar's chat
 * tab, opens the tab, and clears the unread count (the bar's badge and the overlay's) when it opens.
 */
package com.ss.android.vc.meeting.module.chat.mvp

import android.app.Activity
import com.ss.android.vc.meeting.module.bottombar.UnreadCount
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBarDependency
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveBottomBarViewControl
import com.ss.android.vc.meeting.module.bottombar.webinarlive.WebinarLiveTabDialog
import com.ss.android.vc.meeting.module.reaction.entity.InteractionMessageType
import interaction.InteractionMessage
import meeting.MeetingSession

class MeetingChatView(private val session: MeetingSession, private val bar: () -> WebinarLiveBottomBarViewControl?) : ChatView {
    private val messages = ArrayList<String>()

    init {
        session.meetingControl.setUnreadCount(0)
    }

    /** The chat tab's dialog while it shows over this meeting's screen. */
    private fun chatTab(): WebinarLiveTabDialog? {
        val d = WebinarLiveTabDialog.current
        return if (d != null && d.isShowing && d.tab == WebinarLiveBarDependency.CHAT_TAB && d.getHostActivity() === bar()?.activity) d else null
    }

    override fun showChat(activity: Activity?) {
        bar()?.openTabPage(WebinarLiveBarDependency.CHAT_TAB)
    }

    override fun getLiveChatStatus(): Int = if (chatTab() != null) 1 else 0

    /** The chat texts received so far, each as "sender: text". */
    fun getMessages(): List<String> = ArrayList(messages)

    /** Keeps the chat texts of the pushed messages; an open chat tab shows them at once. */
    override fun addMessages(list: List<InteractionMessage>) {
        for (m in list) {
            if (m.type != InteractionMessageType.TEXT || m.content == null) continue
            val sender = session.participants?.firstOrNull { it.id == m.fromUserId }
            val name = sender?.participantSettings?.inMeetingName?.takeIf { it.isNotEmpty() } ?: m.fromUserId ?: ""
            messages.add("$name: ${m.content}")
        }
        chatTab()?.refreshRows()
    }

    /** The chat tab opened: nothing is unread any more. */
    fun onChatOpened() {
        session.meetingControl.setUnreadCount(0)
        bar()?.setUnreadCount(UnreadCount(0, 0, 0))
    }
}
