/*
 * The meeting chat's shared state: the count of unread chat messages.
 */
package com.ss.android.vc.meeting.module.chat

import events.EventStream

object ChatStateHub {
    @JvmField
    val unreadCount = EventStream<Int>()
}
