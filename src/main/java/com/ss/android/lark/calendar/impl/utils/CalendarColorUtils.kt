/*
 * Turns a colour resource id into a colour int through the app's resources.
 */
package com.ss.android.lark.calendar.impl.utils

import com.ss.android.lark.utils.UIHelper

object CalendarColorUtils {
    @JvmStatic
    fun getColor(resId: Int): Int = UIHelper.getColor(resId)
}
