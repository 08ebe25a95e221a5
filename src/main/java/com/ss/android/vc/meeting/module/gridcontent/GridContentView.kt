/*
 * Declares the contract between the grid content view and its listener model. The view side
 * receives lifecycle calls, RTC, byte-stream and participant updates, video size changes and page
 * start and stop. It also exposes page lookups, the current page, the page count and the
 * page-selection stream. The nested listener is the model side that the view calls back into to
 * report grid updates, page count changes and lifecycle, and to query sharing, ordering,
 * visibility and orientation state. Most listener queries return nullable Booleans, so callers
 * must treat null as state that is not available.
 */
package com.ss.android.vc.meeting.module.gridcontent

import android.content.res.Configuration
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.module.multi.GridPageView
import com.ss.android.vc.meeting.module.multi.customPariticipantOrder.CustomGridOrderControl
import com.ss.android.vc.meeting.module.multi.presenter.GridPageModel
import com.ss.android.vc.meeting.module.multi.presenter.GridPagePresenter
import com.ss.android.vc.meeting.module.multi.presenter.MeetingGridModel
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView
import io.reactivex.subjects.BehaviorSubject

interface GridContentView : MvpView {

    /**
     * Extends MvpBaseModel, so the model half of the MVP pair implements it, and the view drives
     * it through these callbacks.
     */
    interface GridContentViewListener : MvpBaseModel {

        fun notifyGridUpdated()

        fun onGridChanged(oldGridModel: MeetingGridModel, targetGridModel: MeetingGridModel?, pageView: GridPageView)

        fun refreshGridOrder()

        fun onPageCountUpdated(pageCount: Int)

        fun onPageLoaded()

        fun onRefresh()

        fun onGridDestroy()

        fun isFullScreenEnabled(): Boolean?

        fun isSharing(): Boolean?

        fun getParticipantCount(): Int?

        fun onVideoSizeChanged(
            local: kotlin.Boolean,
            rtcJoinId: kotlin.String,
            width: kotlin.Int,
            height: kotlin.Int,
            rfps: kotlin.Int
        )

        fun isShareEnabled(): Boolean?

        fun isCustomOrderEnabled(): Boolean?

        fun isHostIgnored(ignoreHost: Boolean): Boolean?

        fun onPageStop()

        fun isGridVisible(): Boolean?

        fun isTopBarVisible(): Boolean?

        fun isLandscape(): Boolean?

        fun onPageStart()

        fun isSharingValid(): Boolean?

        fun isWhiteboardSharing(): Boolean?

        fun onRtcJoinChanged(rtc: kotlin.String)

        fun updateParticipants(participantList: List<Participant>)

        /**
         * Null when no page holds the RTC join, as with the outer interface's getPageView.
         */
        fun getPageViewOrNull(rtcJoinId: String): GridPageView?

        fun onConfigurationChanged(config: Configuration?)

        fun getPageSelected(): Boolean?

        fun isReceiveScreenSharing(): Boolean?

        fun isReceivingScreen(): Boolean?
    }

    fun onGridCreate()

    fun onGridStop()

    fun onGridDestroy()

    fun refresh()

    fun onByteStreamChanged(stream: VcByteStream)

    fun onRtcJoinChanged(rtcJoinId: String)

    fun onPageJoinChanged(rtcJoinId: String)

    fun onParticipantChanged(participant: Participant)

    /**
     * This version accepts a null rtcJoinId, while the listener's onVideoSizeChanged needs a
     * non-null one, so an implementation that forwards the call must handle null first.
     */
    fun onVideoSizeChanged(
        local: kotlin.Boolean, rtcJoinId: String?, width: Int, height: Int,
        rfps: Int
    )

    fun setIntercept(intercept: Boolean)

    fun onPageStart()

    fun onPageStop()

    fun getPageView(rtcJoinId: String): GridPageView?

    fun onConfigurationChanged(newConfig: Configuration)

    /**
     * Looks a page up by position and returns null when no page model exists at that index;
     * getPageModel below looks pages up by string id instead.
     */
    fun getPageByIndex(page: Int): GridPageModel?

    fun updateGridOrder(
        sortedParticipants: MutableList<Participant>,
        hasValidAS: Boolean,
        asRtcJoinId: String,
        forceRefresh: Boolean,
        type: CustomGridOrderControl.CustomOrderFromType
    )

    /**
     * Non-null here, whereas GridContentPresenterView.getGridOrderControl returns a nullable
     * GridPagePresenter.
     */
    fun getGridOrderControl(): GridPagePresenter

    fun getPageSelected(): Boolean?

    fun getPageSelectSubject(): BehaviorSubject<GridPagePresenter.PageSelectedResult>

    fun isLocalPageVisible(): Boolean

    fun isGridMode(): Boolean

    fun getCurrentPage(): Int

    fun getPageCount(): Int

    fun getPageModel(pageId: String): GridPageModel?
}
