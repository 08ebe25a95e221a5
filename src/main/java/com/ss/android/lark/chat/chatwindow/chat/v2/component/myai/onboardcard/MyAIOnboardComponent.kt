/*
 * The MyAI onboarding card shown in a new MyAI chat.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.myai.onboardcard

import chatloader.ChatComponent
import aicontext.AIContextViewModel
import com.ss.android.lark.myai.chat.ChatViewModel
class MyAIOnboardComponent(val chatViewModel: ChatViewModel, val aiContextViewModel: AIContextViewModel) : ChatComponent() {
    override val name = "onboard"
}
