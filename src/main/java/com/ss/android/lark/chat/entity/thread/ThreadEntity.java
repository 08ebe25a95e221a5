/*
 * A thread: its root message and replies.
 */
package com.ss.android.lark.chat.entity.thread;

public class ThreadEntity {
}
