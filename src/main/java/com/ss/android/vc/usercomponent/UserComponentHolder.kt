/*
 * Exposes the app-level UserSwitchComponent and forwards reads and writes of its switching flag.
 */
package com.ss.android.vc.usercomponent

import com.ss.android.lark.utils.LarkContext
import loader.ComponentLoader

object UserComponentHolder {
    @JvmStatic
    val component: UserSwitchComponent
        get() = ComponentLoader.getAppComponent(LarkContext.getApplication(), UserSwitchComponent::class.java)

    fun isInSwitch(): Boolean {
        return component.isSwitching()
    }

    fun setSwitching(switching: Boolean) {
        component.setSwitching(switching)
    }
}
