/*
 * Records passport storage events (event name and key) and logs each one.
 */
package tracker

import com.ss.android.lark.passport.base.core.log.PassportLog
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class PassportEventTracker @Inject constructor() {
    val events: MutableList<Pair<String, String>> = CopyOnWriteArrayList()

    fun track(event: String, key: String) {
        events.add(event to key)
        PassportLog.i("PassportEventTracker", "$event: $key")
    }
}
