/*
 * The top bar's control: the network icon kinds it shows, its control views by type, the anchored
 * "more" menu and the popup under a status view.
 */
package com.ss.android.vc.meeting.module.topbar

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import com.ss.android.vc.module.inmeeting.controlpanel.base.ControlType

open class TopBarControl {
    enum class NetworkIconType { GOOD, WEAK, BAD, DISCONNECTED }

    private val controlViews = HashMap<ControlType, View>()
    private var popup: PopupWindow? = null
    var menuAnchor: View? = null
        private set
    var layoutVersion = 0
        private set

    fun putControlView(type: ControlType, view: View) {
        controlViews[type] = view
    }

    fun getControlView(type: ControlType?): View? = controlViews[type]

    fun showAnchoredMenu(activity: Activity?, anchor: View?) {
        menuAnchor = anchor
    }

    fun refreshLayout() {
        layoutVersion++
    }

    fun showPopup(anchorView: View?) {
        hidePopup()
        if (anchorView == null) return
        popup = PopupWindow(View(anchorView.context), 1, 1).also { it.showAsDropDown(anchorView) }
    }

    fun hidePopup() {
        popup?.dismiss()
        popup = null
    }

    fun isPopupShowing(): Boolean = popup?.isShowing == true
}
