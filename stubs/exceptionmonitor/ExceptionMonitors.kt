/*
 * Stands in for the monitoring SDK's exception monitors: the realtime one logs each exception at
 * once, the pending one holds them until flushPending hands them to the realtime one.
 */
package exceptionmonitor

import android.util.Log
import monitorservice.ExceptionMonitor
import java.util.concurrent.CopyOnWriteArrayList

object RealtimeExceptionMonitor : ExceptionMonitor {
    val reported: MutableList<Throwable> = CopyOnWriteArrayList()

    override fun onException(throwable: Throwable) {
        reported.add(throwable)
        Log.e("ApiMonitor", "monitor exception", throwable)
    }
}

object PendingExceptionMonitor : ExceptionMonitor {
    val pending: MutableList<Throwable> = CopyOnWriteArrayList()

    override fun onException(throwable: Throwable) {
        pending.add(throwable)
    }

    fun flushPending() {
        val held = ArrayList(pending)
        pending.clear()
        held.forEach { RealtimeExceptionMonitor.onException(it) }
    }
}
