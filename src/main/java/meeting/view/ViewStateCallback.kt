/*
 * Callback for a stateful participant view. It answers queries on host, panel, camera, focus and
 * checked state, and offers hooks for view-mode changes, checked changes and refresh.
 */
package meeting.view

import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl.ViewMode

interface ViewStateCallback {
    fun isHost(): Boolean
    fun isPanelShowing(): Boolean
    fun isCameraOn(): Boolean
    fun isFocused(): Boolean

    fun isChecked(): Boolean

    fun onViewModeChanged(viewMode: ViewMode, isInFocus: Boolean?)
    fun notifyChanged()
    fun setChecked(isChecked: Boolean, needRefresh: Boolean)
    fun refreshState()
    fun getCurrentUser(): ByteviewUser
}
