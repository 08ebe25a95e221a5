/*
 * What hosts the meeting's view controls: the root view they are placed in.
 */
package meetinghost

import android.app.Activity
import android.view.View

fun interface MeetingViewHost {
    fun getRootView(): View?

    /** A service the host holds (such as the sketch state); none by default. */
    fun <T> getService(cls: Class<T>): T? = null

    fun getActivity(): Activity? = getRootView()?.context as? Activity
}
