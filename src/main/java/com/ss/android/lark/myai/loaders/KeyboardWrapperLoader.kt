/*
 * Builds the keyboard params, then creates the main, function and thread keyboards in their own
 * containers. It groups the three behind one KeyboardWrapperComponent and registers that as the
 * IKeyboardWrapper service. The registration is the last step of load.
 */
package com.ss.android.lark.myai.loaders

import chatloader.ChatLoader
import com.ss.android.lark.app.R
import com.ss.android.lark.biz.im.api.extension.chat_window.ChatWindowOpenViewModel
import com.ss.android.lark.chat.chatwindow.biz.component.keyboardwrapper.IKeyboardWrapper
import com.ss.android.lark.chat.chatwindow.biz.component.keyboardwrapper.KeyboardWrapperComponent
import com.ss.android.lark.chat.open.ChatOpenHelper
import keyboardparams.KeyboardParams
import loadercontext.LoaderContext

class KeyboardWrapperLoader(
    private val viewModel: ChatWindowOpenViewModel,
    private val paramsProcessor: (KeyboardParams.Builder) -> Unit
) : ChatLoader {

    override fun load(context: LoaderContext) {
        val builder = KeyboardParams.Builder()
            .setActivity(context.activity)
            .setFragment(context.fragment)
            .setChatBundle(viewModel.getChatBundle())
        // The caller's processor runs after the activity, fragment and chat bundle are set, so it
        // can add to or replace them before build is called.
        paramsProcessor(builder)
        val params = builder.build()

        val keyboardComponent = ChatOpenHelper.createKeyboard(
            context.container, R.id.chat_keyboard_container, params
        )
        val funcKeyboard = ChatOpenHelper.createFuncKeyboard(
            context.container, R.id.chat_func_keyboard_container
        )
        val threadKeyboardComponent = ChatOpenHelper.createThreadKeyboard(
            context.container, R.id.thread_keyboard_container
        )
        // The wrapper takes the three keyboards created just above, so they must exist first. The
        // service is registered only after the wrapper is built, which binds it to this wrapper
        // instance.
        val keyboardWrapperComponent = KeyboardWrapperComponent(
            context.activity, keyboardComponent, funcKeyboard, threadKeyboardComponent
        )
        context.container.registerService(IKeyboardWrapper::class.java, keyboardWrapperComponent)
    }
}
