/*
 * The context Minutes works in: the activity in front when one is set, else the application. The
 * start-up registers it for the activity lifecycle, so the resumed activity becomes the front.
 */
package mmcommon

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.ss.android.lark.utils.LarkContext
import java.lang.ref.WeakReference

object ContextHolder : Application.ActivityLifecycleCallbacks {
    private var front: WeakReference<Activity>? = null

    fun setFront(activity: Activity?) {
        front = activity?.let { WeakReference(it) }
    }

    fun get(): Context = front?.get()?.takeUnless { it.isFinishing } ?: LarkContext.getApplication()

    override fun onActivityResumed(activity: Activity) = setFront(activity)

    override fun onActivityDestroyed(activity: Activity) {
        if (front?.get() === activity) setFront(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
