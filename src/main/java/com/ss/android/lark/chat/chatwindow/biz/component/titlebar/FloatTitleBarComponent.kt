/*
 * The title bar that floats over the messages while they scroll.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.titlebar

import chatloader.ChatComponent

class FloatTitleBarComponent() : ChatComponent() {
    override val name = "float_titlebar"
}
