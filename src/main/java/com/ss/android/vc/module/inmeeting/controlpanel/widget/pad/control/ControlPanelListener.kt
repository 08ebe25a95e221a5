/*
 * Hears the pad control panel opening and closing.
 */
package com.ss.android.vc.module.inmeeting.controlpanel.widget.pad.control

interface ControlPanelListener {
    fun onPanelVisibilityChanged(visible: Boolean)
}
