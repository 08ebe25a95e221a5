/*
 * The placeholder shown while the chat loads, light or dark.
 */
package com.ss.android.lark.myai.component

import chatloader.ChatComponent

class ChatSkeletonComponent(val darkStyle: Boolean) : ChatComponent() {
    override val name = if (darkStyle) "skeleton_dark" else "skeleton"
}
