/*
 * A user mentioned in a message.
 */
package com.ss.android.lark.chat.entity.message;

public class MentionInfo {
}
