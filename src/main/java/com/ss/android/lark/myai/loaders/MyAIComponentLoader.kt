/*
 * Adds one new MyAIComponent to the container each time load runs. It takes no view slot and no
 * input.
 */
package com.ss.android.lark.myai.loaders

import chatloader.ChatLoader
import com.ss.android.lark.myai.MyAIComponent
import loadercontext.LoaderContext

class MyAIComponentLoader : ChatLoader {
    override fun load(context: LoaderContext) {
        context.container.addComponent(
            MyAIComponent()
        )
    }
}
