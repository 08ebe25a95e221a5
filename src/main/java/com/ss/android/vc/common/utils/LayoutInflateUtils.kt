/*
 * Inflates a layout; full-screen content is laid out under the system bars.
 */
package com.ss.android.vc.common.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object LayoutInflateUtils {
    @JvmStatic
    fun inflate(context: Context, resId: Int, root: ViewGroup?, attachToRoot: Boolean, fullScreen: Boolean): View {
        val view = LayoutInflater.from(context).inflate(resId, root, attachToRoot)
        view.fitsSystemWindows = !fullScreen
        return view
    }
}
