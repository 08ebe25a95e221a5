/*
 * One change to the messages of a thread (added, updated, removed).
 */
package com.ss.android.lark.chat.entity.message;

public class MessageChange {
}
