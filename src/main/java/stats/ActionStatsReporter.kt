/*
 * Reports each safe-mode action run, by action name and crash type, to the analytics host, and logs it.
 */
package stats

import com.ss.android.lark.log.Log
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

object ActionStatsReporter {
    @JvmStatic
    fun reportAction(actionName: String, crashType: String) {
        Statistics.sendEvent("safe_mode_action", JSONObject().put("action", actionName).put("crash_type", crashType))
        Log.i("safe_mode_stats", "action $actionName for $crashType")
    }
}
