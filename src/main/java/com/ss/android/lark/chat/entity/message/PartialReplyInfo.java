/*
 * The part of a message a reply quotes.
 */
package com.ss.android.lark.chat.entity.message;

public class PartialReplyInfo {
}
