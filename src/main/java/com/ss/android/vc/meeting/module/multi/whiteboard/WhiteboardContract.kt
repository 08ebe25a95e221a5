/*
 * Defines the two sides of the whiteboard MVP contract. The outer interface is what the whiteboard
 * module offers: its info, share, visibility and readiness checks, refresh, close and view-mode
 * switching, on top of the grid-widget callbacks, listener and operations it inherits. The nested
 * callback is what the module calls for content type, view mode, ownership and lifecycle events.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

import android.content.res.Configuration
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import com.ss.android.vc.meeting.module.multi.gridwidget.content.GridWidgetContent
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView

/**
 * Description: 白板 Contract
 */
interface WhiteboardContract: MvpView, GridWidgetContent.Callback, WhiteboardListener, WhiteboardOperations {
    //** Mvp *//
    interface WhiteboardContractViewCallback: MvpBaseModel {
        fun getContentViewType(): ContentViewType

        fun getViewMode(): ViewModeControl.ViewMode

        /**
         * The result is nullable, so callers must treat null apart from false.
         */
        fun isWhiteboardOwner(): Boolean?

        fun isSharingInProgress(): Boolean

        fun onContentReady()

        fun onConfigurationChanged(newConfig: Configuration)

        fun onWhiteboardDestroy()

        fun onWhiteboardSourceChanged(source: String)

        fun setViewModeEnabled(isViewMode: Boolean)

        fun onWhiteboardResume()
    }

    fun setWhiteboardInfo(whiteboardInfo: WhiteboardInfo)

    fun getWhiteboardInfo(): WhiteboardInfo

    fun isWhiteboardShared() : Boolean

    fun isWhiteboardVisible(): Boolean

    fun refreshWhiteboard()

    fun onConfigurationChanged(newConfig: Configuration)

    fun isWhiteboardReady(): Boolean

    fun onWhiteboardClosed()

    fun isSharing(): Boolean

    /**
     * fromFloatOrGrid defaults to true, so a plain setViewMode(x) call counts as coming from the
     * float or grid.
     */
    fun setViewMode(isViewMode: Boolean, fromFloatOrGrid: Boolean = true)
}
