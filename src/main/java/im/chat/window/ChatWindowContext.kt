/*
 * Context a chat window hands to its extensions. It exposes shared chat data and the tracker, plus
 * controllers for messages, sending, keyboard, banners, the title bar and the extend bar.
 * Components are reached by class through getFeature.
 */
package im.chat.window

import android.content.Context
import com.ss.android.lark.biz.im.api.ChatBundle
import com.ss.android.lark.biz.im.api.MessageSender
import com.ss.android.lark.biz.im.api.extension.chat_window.ChatWindowOpenViewModel
import com.ss.android.lark.biz.im.api.extension.chat_window.ChatWindowTitleBar
import com.ss.android.lark.scaffold.Component

interface ChatWindowContext {
    val chatBundle: ChatBundle
    val openViewModel: ChatWindowOpenViewModel
    val context: Context
    val host: Any?
    val tracker: ChatMainTracker
    val messageList: MessageList
    val messageSender: MessageSender
    val keyboardController: KeyboardHost
    val bannerController: BannerController
    val titleBar: ChatWindowTitleBar
    val extendBar: ExtendBar

    /**
     * Looks up a component by its class; the declared return type is non-null, so callers use the
     * result without a null check.
     */
    fun <T : Component> getFeature(clazz: Class<T>): T
}
