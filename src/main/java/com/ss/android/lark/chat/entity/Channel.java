/*
 * Where a nickname applies: a chat or another channel.
 */
package com.ss.android.lark.chat.entity;

public class Channel {
}
