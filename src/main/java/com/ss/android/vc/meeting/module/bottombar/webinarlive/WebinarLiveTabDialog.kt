/*
 * The webinar-live tab dialog on a phone: opens on the tab last set with setInitialTab.
 */
package com.ss.android.vc.meeting.module.bottombar.webinarlive

import android.app.Activity
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog
import com.ss.android.vc.meeting.module.bottombar.BottomBarContract

class WebinarLiveTabDialog(activity: Activity, val dependency: BottomBarContract.ViewDependency) : BaseMeetingDialog(activity) {
    /** The tab this dialog opened on. */
    val tab: Int = initialTab ?: 0

    companion object {
        private var initialTab: Int? = null

        /** The most recently shown dialog, so the screen can find what is open. */
        var current: WebinarLiveTabDialog? = null
            private set

        @JvmStatic
        fun setInitialTab(tab: Int?) {
            initialTab = tab
        }
    }

    override fun show(requestTime: Long) {
        super.show(requestTime)
        current = this
    }
}
