/*
 * Writes the video engine's analytics events into the app log.
 */
package playerlog

import com.ss.android.lark.log.Log
import com.ss.ttvideoengine.log.VideoEventManager
import org.json.JSONObject

class VideoEventListener : VideoEventManager.Listener {
    override fun onEvent(event: JSONObject?) {
        Log.i("LarkPlayerEvent", event.toString())
    }
}
