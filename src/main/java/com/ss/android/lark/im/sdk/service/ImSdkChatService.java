/*
 * The IM SDK's chat service handle, looked up with the other SDK services.
 */
package com.ss.android.lark.im.sdk.service;

public interface ImSdkChatService {
}
