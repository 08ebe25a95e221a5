/*
 * Declares a reaction entry view that exposes its view, an on or off state, and show and dismiss
 * calls.
 */
package com.ss.android.vc.meeting.module.reaction

import android.view.View
import com.ss.android.vc.mvpBase.BaseView

interface ReactionEntryView : BaseView {
    fun getReactionView(): View?
    fun setOn(isOn: Boolean)
    fun show()
    fun dismiss()
}
