/*
 * Send callback that also records the send's timings.
 */
package com.ss.android.lark.chat.service.impl;

public interface MonitorMessageSendCallback {
}
