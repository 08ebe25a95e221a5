/*
 * A batch of changes to apply to listed messages.
 */
package com.ss.android.lark.chat.entity.message;

public class MessageUpdate {
}
