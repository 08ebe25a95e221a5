/*
 * Screens the mail module sends the user to: forwarding a mail image to a chat goes through the
 * share sheet with the image file and the message's subject.
 */
package com.ss.android.lark.mail.impl.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ss.android.lark.mail.impl.entity.MailMessage
import com.ss.android.lark.mail.userscope.MailUserScope
import com.ss.android.lark.mail.userscope.utils.UserServiceContainer
import mailimage.MailImageHelper
import java.io.File

object MailNavigator {
    @JvmStatic
    fun forwardImage(session: UserServiceContainer?, activity: Activity?, image: MailImageHelper.MailImage?, timestamp: Long, message: MailMessage?) {
        val file = image?.getLocalFile() ?: return
        activity ?: return
        val user = session ?: MailUserScope.Holder.get()
        user.userContext.track("email_forward_image")
        val intent = Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(file.path)))
            .putExtra(Intent.EXTRA_SUBJECT, message?.subject)
            .putExtra("timestamp", timestamp)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
