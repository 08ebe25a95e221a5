/*
 * The MyAI link of type "chat": opens the user's MyAI chat for the link's scene.
 */
package myailink

import android.content.Context
import android.net.Uri
import com.ss.android.lark.myai.api.MyAIApi
import com.ss.android.lark.myai.export.OpenChatParams

class OpenChatLinkProcessor(private val api: MyAIApi) : MyAILinkProcessor {
    override fun process(context: Context, uri: Uri) {
        api.openMyAIChat(context, OpenChatParams(scene = uri.getQueryParameter("scene"), trackId = uri.getQueryParameter("track_id")))
    }
}
