/*
 * The guide shown at the divider of the meeting's content: which anchor it points at.
 */
package com.ss.android.vc.module.inmeeting.shaderdivider

import android.view.View

class ShaderDividerControl {
    var guideAnchor: View? = null
        private set

    fun showGuide(anchor: View) {
        guideAnchor = anchor
    }

    fun dismissGuide(anchor: View) {
        if (guideAnchor === anchor) guideAnchor = null
    }
}
