/*
 * Writes the video engine's log lines into the app log under the engine's tag.
 */
package playerlog

import com.ss.android.lark.log.Log
import com.ss.ttvideoengine.utils.TTVideoEngineLog

class VideoEngineLogListener : TTVideoEngineLog.Listener {
    override fun onLog(level: Int, tag: String, message: String) {
        Log.i("LarkPlayer-$tag", message)
    }
}
