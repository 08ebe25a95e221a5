/*
 * The MyAI onboarding card, version V3 shown in a new MyAI chat.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.myai.onboardcard

import chatloader.ChatComponent
import aicontext.AIContextViewModel
import com.ss.android.lark.myai.chat.ChatViewModel
class MyAIOnboardComponentV3(val chatViewModel: ChatViewModel, val aiContextViewModel: AIContextViewModel) : ChatComponent() {
    override val name = "onboardV3"
}
