/*
 * Tells the monitoring SDK whether the app is in the background, by counting started activities.
 */
package helios.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import monitorservice.AppStateProvider
import java.util.concurrent.atomic.AtomicInteger

/**
 * Reports the app as background from a live count of activities that are started but not yet
 * stopped; the count only moves if this object is registered as the Application's lifecycle
 * callbacks.
 */
object MeetingManager : AppStateProvider, Application.ActivityLifecycleCallbacks {
    private val started = AtomicInteger()

    /**
     * Uses <= 0 so a count below zero also reads as background; two starts followed by two stops
     * gives 0, which is background.
     */
    override fun isAppBackground(): Boolean = started.get() <= 0

    override fun onActivityStarted(activity: Activity) {
        // The counter is atomic, so a read from any thread sees every increment and decrement.
        started.incrementAndGet()
    }

    override fun onActivityStopped(activity: Activity) {
        started.decrementAndGet()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
