/*
 * App-wide state of an account switch: raised while the meeting side switches users.
 */
package com.ss.android.vc.usercomponent

class UserSwitchComponent {
    @Volatile
    private var switching = false

    fun isSwitching(): Boolean = switching

    fun setSwitching(switching: Boolean) {
        this.switching = switching
    }
}
