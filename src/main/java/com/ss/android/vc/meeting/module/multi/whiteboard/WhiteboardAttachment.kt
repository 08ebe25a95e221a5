/*
 * Declares how a host gets the whiteboard view to place in its layout.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

import android.graphics.Bitmap
import android.view.View
import com.ss.android.vc.meeting.module.follow.common.CcmWhiteBoardState

/**
 * Only the listener is required: board state and background bitmap default to null, and touch
 * defaults to enabled.
 */
interface WhiteboardAttachment {

    /**
     * 返回可以 attach 那的view
     */
    fun attachWhiteBoardView(whiteboardViewListener: WhiteBoardView.Listener,
                             ccmWhiteBoardState: CcmWhiteBoardState? = null,
                             wbBgBitmap: Bitmap? = null,
                             touchEnable: Boolean = true
    ): View
}
