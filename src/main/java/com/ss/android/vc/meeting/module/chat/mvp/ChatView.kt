/*
 * The in-meeting chat as the bottom bar reaches it: opening the chat and its live-chat status.
 */
package com.ss.android.vc.meeting.module.chat.mvp

import android.app.Activity

interface ChatView {
    fun showChat(activity: Activity?)

    fun getLiveChatStatus(): Int
}
