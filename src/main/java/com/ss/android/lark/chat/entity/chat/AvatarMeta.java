/*
 * How a chat avatar was composed (colour, text, image).
 */
package com.ss.android.lark.chat.entity.chat;

public class AvatarMeta {
}
