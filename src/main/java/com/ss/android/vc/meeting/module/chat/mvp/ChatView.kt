/*
 * The in-meeting chat as the bottom bar reaches it: opening the chat, its live-chat status and the
 * chat messages pushed to the meeting.
 */
package com.ss.android.vc.meeting.module.chat.mvp

import android.app.Activity
import interaction.InteractionMessage

interface ChatView {
    fun showChat(activity: Activity?)

    fun getLiveChatStatus(): Int

    fun addMessages(list: List<InteractionMessage>)
}
