/*
 * Creates popup menus for an activity, and each createMenu call returns a new menu instance built
 * from it.
 */
package app.popup

import android.app.Activity
import android.view.ViewGroup
import android.widget.PopupWindow

class PopupMenuFactory(
        private val activity: Activity,
        private val sharedPopupWindow: PopupWindow,
        private val sharedPopupWindowContentView: ViewGroup
) {
    fun createMenu(): popupmenu.Menu {
        return popupmenu.MenuImpl(activity)
    }
}
