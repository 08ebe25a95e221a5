/*
 * What hosts the meeting's view controls: the root view they are placed in.
 */
package meetinghost

import android.app.Activity
import android.view.View

fun interface MeetingViewHost {
    fun getRootView(): View?

    fun getActivity(): Activity? = getRootView()?.context as? Activity
}
