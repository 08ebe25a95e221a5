/*
 * Toggle view contract that adds one on/off setter to the listener callbacks.
 */
package com.ss.android.vc.meeting.module.gallery

import com.ss.android.vc.mvpBase.BaseView
import toggle.ToggleViewListener

interface GalleryToggleView : ToggleViewListener, BaseView {
    fun setOn(isOn : Boolean)
}
