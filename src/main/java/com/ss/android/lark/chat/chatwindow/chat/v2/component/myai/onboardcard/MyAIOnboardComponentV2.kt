/*
 * The MyAI onboarding card, version V2 shown in a new MyAI chat.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.myai.onboardcard

import chatloader.ChatComponent
import aicontext.AIContextViewModel
import com.ss.android.lark.myai.chat.ChatViewModel
class MyAIOnboardComponentV2(val chatViewModel: ChatViewModel, val aiContextViewModel: AIContextViewModel) : ChatComponent() {
    override val name = "onboardV2"
}
