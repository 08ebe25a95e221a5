/*
 * What the share content panel asks of the dialog that hosts it.
 */
package com.ss.android.vc.meeting.module.sharebox

interface ShareBoxListener {
    fun setContentEnabled(enable: Boolean)

    fun showFloatStyle()

    fun showBodyStyle()

    fun refresh()

    fun dismiss()
}
