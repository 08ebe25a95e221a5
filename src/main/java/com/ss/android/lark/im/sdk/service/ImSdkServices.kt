/*
 * Holds process-wide handles to the IM SDK services. Each one is resolved through ComponentLoader
 * against the application context on first access and then reused. The chat and chatter services
 * are mandatory and throw when absent; the rest are nullable.
 */
package com.ss.android.lark.im.sdk.service

import com.ss.android.lark.utils.LarkContext
import imservice.StateHandlerItem
import imservice.V2Service
import imservice.W2Service
import kotlin.LazyThreadSafetyMode
import loader.ComponentLoader

object ImSdkServices {
    /**
     * SYNCHRONIZED makes concurrent first readers share one lookup. If the loader returns null the
     * initializer throws, and since lazy keeps no value after a throw, the next access tries
     * again.
     */
    private val chatServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentLoader.getService(LarkContext.getApplication(), ImSdkChatService::class.java) ?: throw IllegalStateException(
            "Get ImSdkChatService failed"
        )
    }
    @JvmStatic fun getChatService(): ImSdkChatService = chatServiceLazy.value

    private val chatterServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentLoader.getService(LarkContext.getApplication(), ImChatterService::class.java) ?: throw IllegalStateException(
            "Get ImSdkChatterService failed"
        )
    }
    @JvmStatic fun getChatterService(): ImChatterService = chatterServiceLazy.value

    private val messageServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // There is no null check here, so a missing implementation is stored as null and never
        // looked up again.
        ComponentLoader.getService(LarkContext.getApplication(), ImMessageService::class.java)
    }
    @JvmStatic fun getMessageService(): ImMessageService? = messageServiceLazy.value

    private val w2ServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentLoader.getService(LarkContext.getApplication(), W2Service::class.java)
    }
    @JvmStatic fun getW2Service(): W2Service? = w2ServiceLazy.value

    private val v2ServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentLoader.getService(LarkContext.getApplication(), V2Service::class.java)
    }
    @JvmStatic fun getV2Service(): V2Service? = v2ServiceLazy.value

    private val x2ServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentLoader.getService(LarkContext.getApplication(), StateHandlerItem::class.java)
    }
    @JvmStatic fun getX2Service(): StateHandlerItem? = x2ServiceLazy.value
}
