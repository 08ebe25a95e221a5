/*
 * Callback of a monitored send (one whose timings the SDK records): the new message id, or the
 * failure.
 */
package com.ss.android.lark.chat.service.impl;

import com.larksuite.framework.callback.IGetDataCallback;

public interface MonitorMessageSendCallback extends IGetDataCallback<String> {
}
