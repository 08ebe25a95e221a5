/*
 * Base of a pad popup of the meeting screen: shows the subclass's content under an anchor (with
 * an arrow margin), counts as a showing dialog while up, and tells the subclass when it shows and
 * when it is dismissed.
 */
package com.ss.android.vc.meeting.basedialog

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import meeting.MeetingSession

abstract class MeetingBasePadPopupWindow<V, P>(protected val activity: Activity, protected val anchor: View, protected val meeting: MeetingSession?) {
    private var popupWindow: PopupWindow? = null
    var arrowMargin = 0
        private set

    /** The content shown in the popup. */
    abstract fun getAnchorView(): View?

    open fun onPopupWindowShow(startTimeStamp: Long) {}

    open fun onPopupWindowDismiss() {}

    fun setArrowMargin(margin: Int) {
        arrowMargin = margin
    }

    fun isShowing() = popupWindow?.isShowing == true

    /** Shows the popup once; a call while it shows does nothing. */
    fun show() {
        if (isShowing() || activity.isFinishing) return
        val content = getAnchorView() ?: return
        (content.parent as? ViewGroup)?.removeView(content)
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setOnDismissListener {
            DialogManager.instance().onDismiss(this)
            onPopupWindowDismiss()
        }
        popupWindow = window
        window.showAsDropDown(anchor, arrowMargin, 0)
        DialogManager.instance().onShow(this)
        onPopupWindowShow(SystemClock.uptimeMillis())
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
