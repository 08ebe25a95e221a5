/*
 * The button that stops MyAI's answer while it is written.
 */
package com.ss.android.lark.myai.component.stopgenerate

import chatloader.ChatComponent

class StopGenerateComponent() : ChatComponent() {
    override val name = "stop_generate"
}
