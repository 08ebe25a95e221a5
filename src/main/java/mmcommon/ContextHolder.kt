/*
 * The context Minutes works in: the activity in front when one is set, else the application.
 */
package mmcommon

import android.app.Activity
import android.content.Context
import com.ss.android.lark.utils.LarkContext
import java.lang.ref.WeakReference

object ContextHolder {
    private var front: WeakReference<Activity>? = null

    fun setFront(activity: Activity?) {
        front = activity?.let { WeakReference(it) }
    }

    fun get(): Context = front?.get()?.takeUnless { it.isFinishing } ?: LarkContext.getApplication()
}
