/*
 * The banner strip at the top of a chat window.
 */
package chatbanner

import chatloader.ChatComponent

class ChatBannerComponent() : ChatComponent() {
    override val name = "banner"
}
