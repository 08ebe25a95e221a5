/*
 * A frame that moves with the immersed layout; refreshPosition re-applies the offset its provider
 * gives.
 */
package com.ss.android.vc.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ss.android.vc.framework.ui.immersed.ImmersedHelper

class VCImmerseMoveLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var isImmersed = false

    fun refreshPosition() {
        val provider = ImmersedHelper.getOffsetProvider(this) ?: return
        translationY = provider.offsetFor(if (isImmersed) 1f else 0f)
    }
}
