/*
 * Declares the grid content view contract on top of BaseView and ImmersedView, so implementations
 * take part in immersive layout. Callers build the view with createContentView, which is
 * non-embedded by default, and are notified when the grid is ready or refreshed. The nested
 * presenter-view interface mirrors GridContentPresenter2's delegating queries, such as custom
 * order, recording, whiteboard info and connect-state listeners. It adds paging, page selection,
 * scrolling and grid-model binding, which the view layer answers.
 */
package com.ss.android.vc.meeting.module.gridcontent

import android.view.View
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.framework.ui.immersed.ImmersedView
import com.ss.android.vc.meeting.module.bottombar.BottomBar
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode
import com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListener
import com.ss.android.vc.meeting.module.multi.GridPageView
import com.ss.android.vc.meeting.module.multi.presenter.GridPagePresenter
import com.ss.android.vc.meeting.module.multi.presenter.MeetingGridModel
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.mvpBase.BaseView
import meeting.MeetingSession
import app.participant.ParticipantStateListener
import share.ShareViewModel

interface GridContentViewBase: BaseView, ImmersedView {
    fun onGridReady()

    fun onGridRefresh()

    fun createContentView(isEmbed: Boolean = false): View

    /**
     * The CallMeAudioMode annotation limits mode to that annotation's set of int constants.
     */
    fun setCallMeAudioMode(@CallMeAudioMode mode: Int)

    interface GridContentPresenterView : MeetingMvpView {

        fun getPageCount(): Int

        fun getCurrentPage(): Int

        fun refresh()

        // GridContentPresenter2 answers this by looking up BottomBarView2 through the root view
        // control and casting it.
        fun getBottomBarView(): BottomBar?

        fun onParticipantClick(participant: Participant, listener: ParticipantStateListener)

        fun refreshGridView()

        fun isInGridMode(): Boolean

        fun isLocalPageVisible(): Boolean

        fun isPageLoading(): Boolean

        fun refreshGridOrder()

        fun forceRefreshGrid(force: Boolean)

        fun changePage(page: Int, force: Boolean): Boolean

        fun hideTopBar()

        fun onEnterGridView()

        // Takes the same MeetingGridModel type as onGridModelChanged.
        fun updateGridModel(model: MeetingGridModel)

        fun onGridModelChanged(model: MeetingGridModel)

        fun isAudioOn(): Boolean?

        fun isOrderValid(order: Int): Boolean?

        fun isShowing(): Boolean?

        fun setCustomOrderOpen(open: Boolean)

        fun isCustomOrderReady(): Boolean?

        fun onOrderRefresh()

        fun updateParticipantOrder(participants: List<Participant>)

        fun requestPermission(isChecked: Boolean, onPermission: (Boolean) -> Unit)

        // GridContentPresenter2 forwards both this and removeConnectStateListener to the same
        // connect state control, so removal needs the same listener instance.
        fun addConnectStateListener(listener: ConnectStateListener)

        fun removeConnectStateListener(listener: ConnectStateListener)

        fun getWhiteboardInfo(): WhiteboardInfo?

        fun isAudioEnabled(): Boolean?

        fun isRecording(): Boolean?

        fun getMeetingState(): ShareViewModel?

        // Returns the meeting session itself, while getMeetingState returns the shared view model.
        fun getSession(): MeetingSession?

        fun onPageChangedCallback()

        // Nullable, unlike getPageCount above, which always returns a plain Int.
        fun getUpdatedPageCount(): Int?

        fun isCustomOrderEnabled(): Boolean?

        fun getGridOrderControl(): GridPagePresenter?
    }
}
