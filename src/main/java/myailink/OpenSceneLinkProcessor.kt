/*
 * The MyAI link of type "scene" (as a shared scene link reads): opens the user's MyAI chat in the
 * link's scene.
 */
package myailink

import android.content.Context
import android.net.Uri
import com.ss.android.lark.myai.api.MyAIApi

class OpenSceneLinkProcessor(private val api: MyAIApi) : MyAILinkProcessor {
    override fun process(context: Context, uri: Uri) {
        uri.getQueryParameter("scene_id")?.let { api.openSceneChat(context, it) }
    }
}
