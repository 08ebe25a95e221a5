/*
 * What starting the meeting's MyAI chat mode answers: the chat id and chat type to open.
 */
package com.ss.android.vc.meeting.module.myai.mvp

data class InitMyAIParams(val chatId: String, val chatType: Int)
