/*
 * Chooses which MyAI onboarding component to add from feature gates read at load time, and adds it
 * as a plain component built from both view models. When no gate allows one, nothing is added; the
 * branch is traced and logged instead.
 */
package com.ss.android.lark.myai.loaders

import aicontext.AIContextViewModel
import chatloader.ChatLoader
import codetrace.CodeTrace
import com.ss.android.lark.chat.chatwindow.chat.v2.component.myai.onboardcard.MyAIOnboardComponent
import com.ss.android.lark.chat.chatwindow.chat.v2.component.myai.onboardcard.MyAIOnboardComponentV2
import com.ss.android.lark.chat.chatwindow.chat.v2.component.myai.onboardcard.MyAIOnboardComponentV3
import com.ss.android.lark.log.Log
import com.ss.android.lark.myai.chat.ChatViewModel
import featuregate.MyAIFeatureGate
import loadercontext.LoaderContext

class MyAIOnboardLoader(
    private val chatViewModel: ChatViewModel,
    private val aiContextViewModel: AIContextViewModel
) : ChatLoader {
    override fun load(context: LoaderContext) {
        // Gates are checked in a fixed order. With onboarding on, V3 wins over V2, and the MyAI
        // chat gate decides only when onboarding is off. For example, onboarding on and V3 off
        // gives MyAIOnboardComponentV2, whatever the chat gate says.
        if (MyAIFeatureGate.isOnboardEnabled()) {
            if (MyAIFeatureGate.isOnboardV3Enabled()) {
                context.container.addComponent(
                    MyAIOnboardComponentV3(
                        chatViewModel,
                        aiContextViewModel
                    )
                )
            } else {
                context.container.addComponent(
                    MyAIOnboardComponentV2(
                        chatViewModel,
                        aiContextViewModel
                    )
                )
            }
        } else if (MyAIFeatureGate.isMyAIChatEnabled()) {
            context.container.addComponent(
                MyAIOnboardComponent(
                    chatViewModel,
                    aiContextViewModel
                )
            )
        } else {
            // Records that this branch was reached: source path, class name, line
            CodeTrace.record("modules/biz/im/chat/", "MyAIOnboardLoader", "31")
            // Reached only when both the onboarding gate and the chat gate are off. load then
            // returns without adding any component.
            Log.i(TAG, "MyAI Chat fg disabled")
        }
    }

    companion object {
        private const val TAG = "MyAIOnboardingLoader"
    }
}
