/*
 * Times loading an image of a mail message; DownloadType says where the image came from.
 */
package com.ss.android.lark.mail.impl.monitor.event.detail

import cyradex.BaseCyraDex

class MessageImageLoadCyraDex : BaseCyraDex() {
    enum class DownloadType { CACHE, NETWORK }

    override val keys: Array<String>
        get() = arrayOf("start", "key_finish")

    override fun getMonitorName() = "MessageImageLoadCyraDex"
}
