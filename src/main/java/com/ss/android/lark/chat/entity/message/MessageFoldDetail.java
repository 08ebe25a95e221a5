/*
 * How a folded run of repeated messages is summarised.
 */
package com.ss.android.lark.chat.entity.message;

public class MessageFoldDetail {
}
