/*
 * Whether pay is switched on for the work-item plugin.
 */
package com.ss.android.lark.meego.wrapper.pay

object MeegoPayWrapper {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
