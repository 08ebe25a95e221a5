/*
 * The bottom bar's function panel as its presenter hears it: the panel shown, refreshed, closed
 * or hidden, and an entry picked by index.
 */
package com.ss.android.vc.meeting.module.bottombar

interface BottomBarFunctionContract {
    interface Callback {
        fun onDismissPanel()
        fun onPanelShown()
        fun onRefreshView()
        fun onHideView()
        fun onShowPanel()
        fun onCloseView()
        fun onSelectIndex(index: Int)
    }
}
