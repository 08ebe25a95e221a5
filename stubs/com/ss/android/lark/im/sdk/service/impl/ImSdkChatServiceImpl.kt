/*
 * Stand-in for the IM SDK chat service handle, registered under ImSdkChatService beside the other
 * SDK services; the chats themselves live in ImBackend.
 */
package com.ss.android.lark.im.sdk.service.impl

import com.ss.android.lark.im.sdk.service.ImSdkChatService

class ImSdkChatServiceImpl : ImSdkChatService
