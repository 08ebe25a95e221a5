/*
 * A meeting view that can show dialogs: whether one is up.
 */
package com.ss.android.vc.meeting.basedialog

interface BaseDialogView {
    fun isDialogShowing(): Boolean = DialogManager.instance().isShowing()
}
