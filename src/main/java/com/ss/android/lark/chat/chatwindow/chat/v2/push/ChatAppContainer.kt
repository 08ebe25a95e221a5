/*
 * The app-side services a chat window's parts share: the chat it shows.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.push

class ChatAppContainer(val chatId: String?)
