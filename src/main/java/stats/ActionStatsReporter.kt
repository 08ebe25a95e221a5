/*
 * Counts and logs each safe-mode action run, by action name and crash type.
 */
package stats

import com.ss.android.lark.log.Log
import java.util.concurrent.CopyOnWriteArrayList

object ActionStatsReporter {
    val reported: MutableList<String> = CopyOnWriteArrayList()

    @JvmStatic
    fun reportAction(actionName: String, crashType: String) {
        reported.add("$actionName:$crashType")
        Log.i("safe_mode_stats", "action $actionName for $crashType")
    }
}
