/*
 * Adds the AI chat keyboard: each load builds one AIChatKeyboardComponent and places it in the
 * chat keyboard container of the loader context.
 */
package com.ss.android.lark.myai.loaders

import aicontext.AIContextViewModel
import chatloader.ChatLoader
import com.ss.android.lark.app.R
import com.ss.android.lark.chat.chatwindow.biz.component.keyboard.coordinate.MessageListAnimationContainer
import com.ss.android.lark.chat.chatwindow.chat.v2.component.versatile.AIChatKeyboardComponent
import com.ss.android.lark.chat.chatwindow.chat.v2.push.FeedBaseController
import loadercontext.LoaderContext

class AIChatKeyboardLoader(
    private val messageListContainer: MessageListAnimationContainer,
    private val aiContextViewModel: AIContextViewModel,
    private val isSceneEnable: Boolean,
    private val keyboardHint: String? = null
) : ChatLoader {
    /**
     * The chat id is read from aiContextViewModel when load runs, not at construction. The shared
     * push handler comes from FeedBaseController, and keyboardHint stays null unless the caller
     * gives one.
     */
    override fun load(context: LoaderContext) {
        context.container.addViewComponent(
            R.id.chat_keyboard_container,
            AIChatKeyboardComponent(
                messageListContainer,
                FeedBaseController.pushHandler,
                aiContextViewModel.getChatId(),
                isSceneEnable,
                keyboardHint
            ),
            false
        )
    }
}
