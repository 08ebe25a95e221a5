/*
 * Typed parameters a chat host hands to message rows.
 */
package com.ss.android.lark.biz.im.api.message.params;

public class MessageParams {
}
