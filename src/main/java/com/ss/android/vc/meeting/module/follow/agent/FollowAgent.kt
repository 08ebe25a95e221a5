/*
 * Open base class for follow helpers that holds a FollowViewListener, which subclasses reach
 * through getViewDependency.
 */
package com.ss.android.vc.meeting.module.follow.agent

import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.meeting.module.follow.FollowViewDependency
import windowmode.WindowModeHolder

open class FollowAgent(private var viewDependency: FollowViewDependency.FollowViewListener) {

    /**
     * Reads the global WindowModeHolder and returns true only for MobileL or PadL; every other
     * mode returns false.
     */
    open fun isLandscape(): Boolean {
        return WindowModeHolder.windowMode == VCWindowMode.MobileL || WindowModeHolder.windowMode == VCWindowMode.PadL
    }

    protected fun getViewDependency(): FollowViewDependency.FollowViewListener {
        return viewDependency
    }
}
