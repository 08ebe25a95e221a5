/*
 * Opens a URI string through an ACTION_VIEW intent, logging instead of throwing when no activity
 * can handle it.
 */
package app.uri

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.ss.android.lark.log.Log

import app.logging.filter.AppLogger

object UriUtils {

    fun openUri(context: Context, uri: String) {
        val intent = Intent(
            "android.intent.action.VIEW",
            Uri.parse(uri)
        )
        // NEW_TASK lets startActivity work when context is not an Activity, for example an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // Caller location is recorded immediately before the log call it describes.
            AppLogger.recordCaller("modules/biz/calendar/calendar-impl/", "URIUtil", "19")
            Log.e("URIUtil", "no app founded for the uri")
        }
    }
}
