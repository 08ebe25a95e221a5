/*
 * A push about a chat or message status that arrived or was withdrawn.
 */
package com.ss.android.lark.biz.im.api;

public class StatusEvent {
}
