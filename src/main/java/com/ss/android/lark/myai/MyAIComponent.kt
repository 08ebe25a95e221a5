/*
 * The MyAI part of a chat window: ties the window to the user's MyAI.
 */
package com.ss.android.lark.myai

import chatloader.ChatComponent

class MyAIComponent() : ChatComponent() {
    override val name = "myai"
}
