/*
 * The layout inflater the meeting screens use: the context's own inflater.
 */
package com.ss.android.vc.meeting.utils.layoutinflater

import android.content.Context
import android.view.LayoutInflater

object VCLayoutInflater {
    @JvmStatic
    fun from(context: Context?): LayoutInflater = LayoutInflater.from(context)
}
