/*
 * Records passport storage events (event name and key), app-wide, and logs each one.
 */
package tracker

import com.ss.android.lark.passport.base.core.log.PassportLog
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PassportEventTracker @Inject constructor() {
    val events: MutableList<Pair<String, String>> = CopyOnWriteArrayList()

    fun track(event: String, key: String) {
        events.add(event to key)
        PassportLog.i("PassportEventTracker", "$event: $key")
    }
}
