/*
 * Moves the message list together with the keyboard: the offset the list is shifted by.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.keyboard.coordinate

class MessageListAnimationContainer {
    var offset = 0
}
