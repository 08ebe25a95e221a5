/*
 * Reports passport storage events (event name and key) to the analytics host and logs each one.
 */
package tracker

import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject
import javax.inject.Inject

class PassportEventTracker @Inject constructor() {
    fun track(event: String, key: String) {
        Statistics.sendEvent(event, JSONObject().put("key", key))
        PassportLog.i("PassportEventTracker", "$event: $key")
    }
}
