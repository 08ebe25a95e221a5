/*
 * What a MyAI chat is opened with: chat id and type, its context, the host callback, input and
 * speech switches, banner, scene, tool ids and the meeting environment; made through Builder.
 */
package com.ss.android.lark.myai.export

import com.ss.android.lark.myai.export.model.ChatContext
import com.ss.android.lark.pb.office_ai.QuickAction
import oz5.MeetingEnv

/** The host's answers a chat asks for while it runs. */
interface MyAIChatCallback {
    fun getQuickActionParams(action: QuickAction): Map<String, String>
}

class MyAIChatParams private constructor(b: Builder) {
    val chatId: String? = b.chatId
    val chatType: Int = b.chatType
    val chatContext: (() -> ChatContext)? = b.chatContext
    val callback: MyAIChatCallback? = b.callback
    val enableInput: Boolean = b.enableInput
    val enableSpeech: Boolean = b.enableSpeech
    val bannerEnabled: Boolean = b.bannerEnabled
    val scene: String? = b.scene
    val toolIds: List<String> = b.toolIds
    val meetingEnv: MeetingEnv? = b.meetingEnv

    class Builder(internal val chatId: String?, internal val chatType: Int) {
        internal var chatContext: (() -> ChatContext)? = null
        internal var callback: MyAIChatCallback? = null
        internal var enableInput = true
        internal var enableSpeech = false
        internal var bannerEnabled = false
        internal var scene: String? = null
        internal var toolIds: List<String> = emptyList()
        internal var meetingEnv: MeetingEnv? = null

        fun setChatContext(context: () -> ChatContext) = apply { chatContext = context }
        fun setCallback(callback: MyAIChatCallback) = apply { this.callback = callback }
        fun setEnableInput(enable: Boolean) = apply { enableInput = enable }
        fun setEnableSpeech(enable: Boolean) = apply { enableSpeech = enable }
        fun setBannerEnabled(enable: Boolean) = apply { bannerEnabled = enable }
        fun setScene(scene: String) = apply { this.scene = scene }
        fun setToolIds(ids: List<String>) = apply { toolIds = ArrayList(ids) }
        fun setMeetingEnv(env: MeetingEnv) = apply { meetingEnv = env }
        fun build() = MyAIChatParams(this)
    }
}
