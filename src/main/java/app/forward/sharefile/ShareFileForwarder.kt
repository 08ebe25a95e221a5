/*
 * Shares a file given by a content Uri by opening a forward picker and, once targets are chosen,
 * sending the file as a message into each eligible chat. forwardFile builds a ForwardTemplate and
 * hands it to ForwardLauncher. The template limits recent targets to same-tenant users,
 * same-tenant group chats and AI entries, shows a dialog with the file's icon, name and size, and
 * carries an executor. The executor sends one file message per eligible target; after each file
 * message succeeds, sendAdditionNote posts any note typed in the dialog as a reply in that
 * message's thread. Name, size and MIME type are read once, when the template is built, and reused
 * for every send.
 */
package app.forward.sharefile

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.larksuite.framework.utils.FileSizeUtils
import com.larksuite.framework.utils.FileUriUtils
import com.ss.android.lark.biz.im.api.FileMessageParams
import com.ss.android.lark.biz.im.api.TextMessageParams
import com.ss.android.lark.chat.entity.message.MessageParams
import com.ss.android.lark.forwardv2.dto.ForwardTarget
import com.ss.android.lark.forwardv2.dto.ForwardTemplate
import com.ss.android.lark.forwardv2.dto.template.BasicDialogContent
import com.ss.android.lark.forwardv2.dto.template.BusinessRecentVisitIncludeConfig
import com.ss.android.lark.forwardv2.dto.template.ForwardExecutor
import com.ss.android.lark.forwardv2.dto.template.ForwardFeature
import com.ss.android.lark.forwardv2.dto.template.ForwardTargetFilter
import com.ss.android.lark.forwardv2.dto.template.ForwardViewDependency
import com.ss.android.lark.forwardv2.dto.template.config.AIConfig
import com.ss.android.lark.forwardv2.dto.template.config.Condition
import com.ss.android.lark.forwardv2.dto.template.config.EntityItem
import com.ss.android.lark.forwardv2.dto.template.config.GroupChatConfig
import com.ss.android.lark.forwardv2.dto.template.config.UserConfig
import com.ss.android.lark.forwardv2.sharefile.FileShareEnhancedView
import com.ss.android.lark.im.sdk.service.ImSdkServices
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.FileIconUtils
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextFactory
import com.ss.android.lark.widget.richtext.RichTextUtils

import guard.CollectionGuard
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import launcher.ForwardLauncher

import app.logging.filter.AppLogger

object ShareFileForwarder {

    fun forwardFile(context: Context, uri: Uri) {
        val template = buildForwardTemplate(uri)
        ForwardLauncher.getInstance().forward(context, template)
    }

    /**
     * Runs CollectionGuard.check on the list before every add and returns add's result, which is
     * always true for an ArrayList.
     */
    private fun <T> ArrayList<T>.addToList(item: T): Boolean {
        CollectionGuard.check(this, null)
        return add(item)
    }

    private fun buildForwardTemplate(uri: Uri): ForwardTemplate {
        return ForwardTemplate.Builder().run {

            // 转发目标配置
            val includeConfigs = ArrayList<EntityItem>()
            // Users and group chats are both limited with NOT_CROSS_TENANT, while the AI entry is
            // built with no condition; the three EntityItems are added in this order.
            val userTab = UserConfig.Builder().setTenantCondition(Condition.TenantCondition.NOT_CROSS_TENANT).build()
            includeConfigs.addToList(EntityItem.Builder().setUserConfig(userTab).build())

            val gcTab = GroupChatConfig.Builder().setTenantCondition(Condition.TenantCondition.NOT_CROSS_TENANT).build()
            includeConfigs.addToList(EntityItem.Builder().setGroupChatConfig(gcTab).build())

            val aiTab = AIConfig.Builder().build()
            includeConfigs.addToList(EntityItem.Builder().setAIConfig(aiTab).build())

            setRecentVisitIncludeConfig(
                BusinessRecentVisitIncludeConfig.Builder()
                    .setIncludeItems(includeConfigs)
                    .build()
            )

            // 转发功能配置
            setForwardFeature(
                ForwardFeature.Builder()
                    .enableFeature(true)
                    .enableExtraFeature(false)
                    .build()
            )

            // 过滤转发选项配置
            setTargetFilter(
                ForwardTargetFilter.Builder()
                    .setFilterEnabled(true)
                    .build()
            )

            // 构建UI依赖
            val mType = FileUriUtils.getMimeType(LarkContext.getApplication(), uri) ?: "*/*"
            val (fName, fSize) = FileUriUtils.getNameAndSize(LarkContext.getApplication(), uri)
                ?: Pair("", 0L)
            val ui = ForwardViewDependency.Builder()
                .setDialogContent(BasicDialogContent.Builder()
                    .setIcon(FileIconUtils.getFileIcon(mType, fName))
                    .setTitle(fName)
                    .setSubtitle(FileSizeUtils.formatSize(fSize))
                    .build().apply {
                        // apply returns the same built BasicDialogContent, so the file-mode flag
                        // is set on the object that setDialogContent receives.
                        setFileMode(true)
                    })
                .setEnhancedView(FileShareEnhancedView(uri))
                .build()
            setViewDependency(ui)

            // 转发执行器
            build(createForwardExecutor(uri, mType, fName, fSize))
        }
    }

    /**
     * The returned executor captures uri, MIME type, name and size as they were when the template
     * was built, so a file that changes afterwards is still described by the old values.
     */
    private fun createForwardExecutor(uri: Uri, mType: String, fName: String, fSize: Long): ForwardExecutor {
        return object : ForwardExecutor {
            override fun execute(targets: MutableList<ForwardTarget>?, extraInfo: Bundle?,
                                 callback: ForwardExecutor.Callback) {
                // only targets of type 0 and 1 receive the file
                val gcIds = ArrayList<String>().apply {
                    // Ids are gathered in the order the targets arrive, and duplicates are kept,
                    // so an id listed twice gets the file twice.
                    targets.orEmpty().forEach {
                        when (it.targetType()) {
                            0 -> addToList(it.targetId())
                            1 -> addToList(it.targetId())
                            else -> {
                            }
                        }
                    }
                }

                // Each chat id gets its own FileMessageParams pointing at the same uri; sends are
                // issued one after another without waiting for earlier results. The framework
                // callback hears once, after the last send ends: success with -1 and null, or the
                // first send error. With no eligible target it hears success at once.
                val pending = AtomicInteger(gcIds.size)
                val firstError = AtomicReference<ErrorResult>()
                val sendEnded = {
                    if (pending.decrementAndGet() == 0) {
                        firstError.get()?.let { callback.onError(it) } ?: callback.onSuccess(-1, null)
                    }
                }
                if (gcIds.isEmpty()) callback.onSuccess(-1, null)
                gcIds.forEach {
                    // 创建文件UI消息内容
                    val mContent = FileMessageParams.builder()
                        .setChatId(it)
                        .setUri(uri)
                        .setFileName(fName)
                        .setFileSize(fSize)
                        .setMimeType(mType)
                        .setCreateScene(MessageParams.CreateScene.COMMON_SHARE)
                        .build()

                    // 发送消息
                    val callback = object : IGetDataCallback<String> {
                        // The note is sent only after this chat's file message succeeds, and the
                        // new message id becomes the note's thread. A missing extras bundle or key
                        // gives an empty note and a null rich text; a value of any other type
                        // under the rich-text key throws ClassCastException at the cast.
                        override fun onSuccess(messageId: String) {
                            // 分享理由发送
                            val additionNote = extraInfo?.getString("key_param_addition_note") ?: ""
                            val additionRichText = extraInfo
                                ?.getSerializable("key_param_addition_richtext_note") as RichText?
                            sendAdditionNote(it, messageId, additionNote, additionRichText)
                            sendEnded()
                        }

                        // A failed file send is logged with its chat id; that chat gets no note,
                        // and the error is kept for the framework callback.
                        override fun onError(err: ErrorResult) {
                            firstError.compareAndSet(null, err)
                            val logMessage = "send message error: $err, chatId: $it"
                            AppLogger.trace("modules/biz/core/forward-v2/",
                                "ShareFileFactory\$getFileForwardExecutor\$1\$2\$callback\$1",
                                "135")
                            Log.e("ShareFileFactory", logMessage, err)
                            sendEnded()
                        }
                    }
                    ImSdkServices.getMessageService()!!.sendMessage(mContent, callback)
                }
            }
        }
    }

    /**
     * 发送分享理由
     */
    private fun sendAdditionNote(chatId: String, threadId: String,
        additionMsg: String, additionRichText: RichText?) {

        // Nothing is sent when both the plain note and the rich-text note are empty; that case is
        // logged as an error.
        if (additionMsg.isEmpty() && RichTextUtils.isEmpty(additionRichText)) {
            AppLogger.trace("modules/biz/core/forward-v2/",
                "ShareFileFactory",
                "153")
            Log.e("ShareFileFactory", "note is null, richText is null")
            return
        }

        // Rich text wins whenever it has content. For example, plain note "see this" with no rich
        // text sends RichTextFactory.fromText("see this"), while a non-empty rich text is sent as
        // is and the plain note is dropped.
        val noteRichText = if (RichTextUtils.isEmpty(additionRichText))
            RichTextFactory.fromText(additionMsg)
        else additionRichText

        // The file message's id is used as parent, root and thread id, so the note is posted in
        // the same chat as a threaded reply under the shared file.
        val additionContent = TextMessageParams.builder()
            .setRichText(noteRichText)
            .setChatId(chatId)
            .setParentId(threadId)
            .setRootId(threadId)
            .setThreadId(threadId)
            .build()
        // Both outcomes are only logged; a failed note is not retried and does not affect the file
        // message already sent.
        val noteCallback = object : IGetDataCallback<String> {
            override fun onSuccess(msgId: String?) {
                val logMessage = "send note success\n   " +
                        "chatId: $chatId <---> note message id: $msgId, threadId: $threadId"
                AppLogger.trace("modules/biz/core/forward-v2/",
                    "ShareFileFactory\$sendAdditionNote\$noteCallback\$1",
                    "173")
                Log.i("ShareFileFactory", logMessage)
            }

            override fun onError(err: ErrorResult) {
                val logMessage = "send note error: $err, chatId: $chatId"
                AppLogger.trace("modules/biz/core/forward-v2/",
                    "ShareFileFactory\$sendAdditionNote\$noteCallback\$1",
                    "178")
                Log.e("ShareFileFactory", logMessage, err)
            }
        }
        ImSdkServices.getMessageService()!!.sendMessage(additionContent, noteCallback)
    }
}
