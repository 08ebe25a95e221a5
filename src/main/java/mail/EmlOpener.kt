/*
 * Opens a local .eml file; bound in Koin by MailStartup and looked up by the drive open path.
 */
package mail

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

interface EmlOpener {
    fun openEml(context: Context, path: String)
}

/** Hands the file to the mail reader through a view intent of its type: message/rfc822, or Outlook's for .msg. */
class MailEmlOpener : EmlOpener {
    override fun openEml(context: Context, path: String) {
        val type = if (path.endsWith(".msg", ignoreCase = true)) "application/vnd.ms-outlook" else "message/rfc822"
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(File(path)), type)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
