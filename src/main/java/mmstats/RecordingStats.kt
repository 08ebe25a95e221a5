/*
 * When the current recording was started, for the recording statistics.
 */
package mmstats

import android.os.SystemClock

object RecordingStats {
    @Volatile
    var startedAt = 0L
        private set

    fun markStarted() {
        startedAt = SystemClock.elapsedRealtime()
    }
}
