/*
 * A toast that is shown once and can be cancelled: a text with an optional icon, laid out
 * horizontally.
 */
package com.larksuite.component.universe_design.toast

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

open class ToastHandle(context: Context, val text: CharSequence) {
    private val icon = ImageView(context)
    private val toast = Toast(context).apply {
        duration = Toast.LENGTH_SHORT
        @Suppress("DEPRECATION")
        view = LinearLayout(context).apply {
            addView(icon)
            addView(TextView(context).also { it.text = text })
        }
    }
    var isShowing = false
        private set
    var iconRes = 0
        private set

    fun setIcon(resId: Int) {
        iconRes = resId
        icon.setImageResource(resId)
    }

    open fun show() {
        toast.show()
        isShowing = true
    }

    fun cancel() {
        toast.cancel()
        isShowing = false
    }
}
