/*
 * The popup menu of an activity.
 */
package popupmenu

import android.app.Activity

class MenuImpl(private val activity: Activity) : Menu
