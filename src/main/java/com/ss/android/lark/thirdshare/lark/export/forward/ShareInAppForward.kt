/*
 * Forwards what a third-party app shared into chats: opens the forward picker, and once targets
 * are chosen sends the text (title, content, url) or the image to each user or group chat.
 */
package com.ss.android.lark.thirdshare.lark.export.forward

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.biz.im.api.FileMessageParams
import com.ss.android.lark.biz.im.api.TextMessageParams
import com.ss.android.lark.chat.entity.message.MessageParams
import com.ss.android.lark.forwardv2.dto.ForwardTarget
import com.ss.android.lark.forwardv2.dto.ForwardTemplate
import com.ss.android.lark.forwardv2.dto.template.ForwardExecutor
import com.ss.android.lark.im.sdk.service.ImSdkServices
import com.ss.android.lark.thirdshare.base.export.ShareEntity
import com.ss.android.lark.widget.richtext.RichTextFactory
import launcher.ForwardLauncher
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class ShareInAppForward {
    companion object {
        @JvmStatic
        fun forwardText(context: Context, entity: ShareEntity, requestCode: Int) = forward(context) { chatId ->
            val text = listOfNotNull(entity.title, entity.content, entity.url).filter { it.isNotEmpty() }.joinToString("\n")
            TextMessageParams.builder().setChatId(chatId).setRichText(RichTextFactory.fromText(text)).build()
        }

        @JvmStatic
        fun forwardImage(context: Context, entity: ShareEntity, requestCode: Int) = forward(context) { chatId ->
            val file = File(entity.imagePath)
            FileMessageParams.builder().setChatId(chatId).setUri(Uri.fromFile(file)).setFileName(file.name)
                .setFileSize(file.length()).setMimeType("image/*").setCreateScene(MessageParams.CreateScene.COMMON_SHARE).build()
        }

        /** Opens the forward picker; once targets are chosen, sends params(chatId) to each user or group chat. */
        @JvmStatic
        fun forward(context: Context, params: (String) -> MessageParams<*, *>) {
            val executor = object : ForwardExecutor {
                override fun execute(targets: MutableList<ForwardTarget>?, extraInfo: Bundle?, callback: ForwardExecutor.Callback) {
                    val chatIds = targets.orEmpty().filter { it.targetType() == 0 || it.targetType() == 1 }.map { it.targetId() }
                    val pending = AtomicInteger(chatIds.size)
                    var error: ErrorResult? = null
                    if (chatIds.isEmpty()) callback.onSuccess(-1, null)
                    chatIds.forEach { chatId ->
                        ImSdkServices.getMessageService()!!.sendMessage(params(chatId), object : IGetDataCallback<String> {
                            override fun onSuccess(data: String?) = ended()
                            override fun onError(err: ErrorResult) {
                                error = error ?: err
                                ended()
                            }

                            private fun ended() {
                                if (pending.decrementAndGet() == 0) error?.let { callback.onError(it) } ?: callback.onSuccess(-1, null)
                            }
                        })
                    }
                }
            }
            ForwardLauncher.getInstance().forward(context, ForwardTemplate.Builder().build(executor))
        }
    }
}
