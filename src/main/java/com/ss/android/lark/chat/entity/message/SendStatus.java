/*
 * Send state of a locally created message, keyed by its cId.
 */
package com.ss.android.lark.chat.entity.message;

public enum SendStatus {
}
