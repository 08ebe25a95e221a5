/*
 * Delivers interaction messages to the current meeting. The reaction count is updated first; then,
 * for encrypted meetings, messages are decrypted in place. They are then handed on the UI thread
 * to reactions, chat, the event callback and, when it is running, the local server. Decryption
 * happens on the push thread before the hop, so every consumer receives the same list with
 * already-converted entries.
 */
package app.synevex

import com.andserver.ServerManager
import com.larksuite.framework.utils.CollectionUtils
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.ThreadUtils
import com.ss.android.vc.entity.InteractionPushData
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.meeting.module.chat.mvp.ChatDecryptor
import com.ss.android.vc.meeting.module.reaction.entity.InteractionMessageType
import com.ss.android.vc.net.push.base.PushHandler
import meeting.MeetingSession
import interaction.InteractionMessage

/**
 * 互动消息推送，加密消息先解密再分发
 */
class InteractionMessagesHandler : PushHandler<InteractionPushData> {

    private val tag = "OnPushVideoInteractionMessagesHandler"

    /**
     * Returns early on a null list or when there is no current meeting, in which case nothing is
     * decrypted or delivered.
     */
    private fun dispatchMessages(
        messageList: List<InteractionMessage>?,
        expiredPosition: Int,
        reactionMsgCount: Int
    ) {
        if (messageList == null) {
            return
        }

        val session = MeetingManager.getInstance().currentMeeting as MeetingSession? ?: return

        //是否是加密会议
        if (session.securitySetting.isEncryptedMeeting) {
            for (message in messageList) {
                val encryptedMessage = message.encryptedContent
                val type = message.type
                // Only ENCRYPTED messages that carry encrypted content are decrypted; all others
                // pass through unchanged.
                if (type != InteractionMessageType.ENCRYPTED || encryptedMessage == null) {
                    continue
                }
                val bytes = encryptedMessage.data
                val content = ChatDecryptor.decrypt(
                    bytes,
                    session.modules.encryptInfo?.getAlgorithm()?.value,
                    session.modules.encryptInfo?.secretKey,
                    session.modules.chatPresenter
                )
                if (content != null) { //解密成功之后，数据进行更新
                    message.setContent(content)
                    message.setType(InteractionMessageType.TEXT)
                } else {
                    // When decryption fails, the message keeps its ENCRYPTED type and is still
                    // delivered with the rest.
                    VcLogger.I(
                        tag,
                        "[onPushInteractionMessages]",
                        "decrypt message error"
                    )
                }
            }
        }

        for (message in messageList) {
        }
        ThreadUtils.runOnUiThread { //整个动作切到UI线程
            // 为Reaction提供数据
            val reaction = session.modules.reactionControl
            reaction?.showMessages(messageList, session.meetingId)

            //聊天面板的消息处理
            session.modules.chatPresenter?.updateMessages(messageList, expiredPosition)

            // 消息产生后，执行事件回调
            session.modules.eventCallback?.onInteractionMessages(messageList)
            // 本地服务运行时，同步消息
            if (ServerManager.getInstance().isRunning()) {
                ServerManager.getInstance().setVcServiceField(messageList)
            }
        }
    }

    override fun onPushData(data: InteractionPushData) {
        val messageList = data.messages
        val expiredPosition = data.expiredPosition
        val count = data.reactionMsgCount
        // A null count becomes -1, so the count update is skipped. Values of 0 and above are
        // posted to the reaction control even when the message list turns out to be empty.
        val reactionMsgCount = count ?: -1
        if (reactionMsgCount >= 0) {
            // The session is read on the push thread and captured for the UI task, so the count
            // goes to whichever meeting was current at push time.
            val session = MeetingManager.getInstance().currentMeeting as MeetingSession?
            ThreadUtils.runOnUiThread {
                session?.modules?.reactionControl?.setReactionMsgCount(reactionMsgCount)
            }
        }

        if (CollectionUtils.isEmpty(messageList)) {
            return
        }
        dispatchMessages(messageList, expiredPosition, reactionMsgCount)
    }
}
