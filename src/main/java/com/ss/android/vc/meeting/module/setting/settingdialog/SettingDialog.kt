/*
 * The meeting's settings dialog; a StateHandlerItem hears a setting row's state change.
 */
package com.ss.android.vc.meeting.module.setting.settingdialog

class SettingDialog {
    fun interface StateHandlerItem {
        fun onStateChanged(enabled: Boolean)
    }
}
