/*
 * Adds a ChatSkeletonComponent as a plain component. darkStyle stays false unless the caller
 * passes true.
 */
package com.ss.android.lark.myai.loaders

import chatloader.ChatLoader
import com.ss.android.lark.myai.component.ChatSkeletonComponent
import loadercontext.LoaderContext

class ChatSkeletonLoader(
    private val darkStyle: Boolean = false,
) : ChatLoader {
    override fun load(context: LoaderContext) {
        context.container.addComponent(
            ChatSkeletonComponent(darkStyle)
        )
    }
}
