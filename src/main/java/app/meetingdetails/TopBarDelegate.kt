/*
 * Lets callers hide the top bar, show a floating window after a delay, and read the bar's
 * visibility, styling and content view without knowing which bar is in use. Most results are
 * nullable.
 */
package app.meetingdetails

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View

interface TopBarDelegate {
    fun hideTopBar();
    fun showFloatingWindow(activity: Activity, delayTime: Long): Boolean?;
    fun isTopBarVisible(): Boolean?;
    fun mask(): Drawable?;
    fun background(): Drawable?;
    fun maskColor(): Int?;
    fun backgroundColor(): Int?;
    fun isWebinar(): Boolean;
    fun contentView(): View?;
}
