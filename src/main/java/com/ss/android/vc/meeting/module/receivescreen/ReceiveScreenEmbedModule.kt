/*
 * The received screen share with the embedded grid: the shared screen is the first page and, on a
 * phone in landscape, the participant grid the second; the grid's page changes move the embed's dots.
 * As the receive-screen content view it also keeps the call-me audio mode, the toolbar and sketch
 * visibility and the immersed heights it is told. It shows while the server's in-meeting info carries a
 * screen share, with the sharer's stream on the content page.
 */
package com.ss.android.vc.meeting.module.receivescreen

import android.view.View
import android.view.ViewGroup
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.lark.saxdz51.R
import com.ss.android.vc.framework.ui.immersed.ImmersedHeight
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.gridcontent.GridContentViewBase
import com.ss.android.vc.meeting.module.gridcontent.GridContentViewControl
import com.ss.android.vc.meeting.module.multi.presenter.MultiGridPresenter.PageSelectionEvent
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import io.reactivex.subjects.BehaviorSubject
import meeting.MeetingSession
import meetinghost.MeetingViewHost
import sharecontent.ShareContentView
import java.util.concurrent.CopyOnWriteArrayList

class ReceiveScreenEmbedModule(
    container: ViewGroup,
    meetingViewHost: MeetingViewHost,
    private val session: MeetingSession,
    private val grid: GridContentViewControl
) : BaseEmbedGridModule<MeetingMvpView>(container, meetingViewHost), ReceiveScreenContentView, ShareContentView {
    private val presenterListeners = CopyOnWriteArrayList<MeetingModel.Listener>()
    private val selection = BehaviorSubject.create<PageSelectionEvent>()
    private var surface: View? = null

    init {
        container.visibility = View.GONE
    }

    /** A screen share shows the sharer's stream on the content page (a new sharer gets a new render view) and the grid embeds in landscape; none hides the share. */
    fun onScreenShareChanged(data: InMeetingData.ScreenSharedData?) {
        val sharer = data?.let { d -> session.participants.firstOrNull { it.id == d.participantId && it.deviceId == d.participantDeviceId } }
        val stream = sharer?.rtcJoinId
        val content = getContentView() as? ViewGroup
        if (surface != null && (stream == null || session.streamManager.getBoundStream(surface) != stream)) {
            content?.removeView(surface)
            session.byteRtc.releaseRenderView(surface)
            surface = null
        }
        if (stream != null && surface == null && content != null) {
            surface = session.byteRtc.createRenderView(false).also {
                session.streamManager.bindRemoteView(it, stream, false)
                content.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
        container.visibility = if (data != null) View.VISIBLE else View.GONE
        refreshEmbedState()
    }

    /** The grid embeds beside a received share only. */
    override fun isEmbedInLandscape(isLandscape: Boolean) = isLandscape && session.isScreenSharing()

    override fun getLogTag() = "ReceiveScreenEmbedModule"

    override fun getMeetingContext() = session

    override fun getTrackTag() = "receive_screen"

    override fun getLayoutResId() = R.layout.vc_receive_screen_content

    override fun createGridContentDelegate(): GridContentViewBase = grid

    override fun registerPresenterListener(listener: MeetingModel.Listener) {
        presenterListeners.addIfAbsent(listener)
    }

    override fun unregisterPresenterListener(listener: MeetingModel.Listener) {
        presenterListeners.remove(listener)
    }

    override fun getSelectionSubject() = selection

    override fun getPageSelection() = getPageIndex()

    override fun isFullScreenContent() = false

    override fun showGridContent() = grid.showGrid()

    override fun onMeetingChanged() = refreshEmbedState()

    /** The grid shows another page: the embed's dots count the grid's pages and move to it. */
    fun onGridPageChanged(pageCount: Int, page: Int) = selection.onNext(PageSelectionEvent(pageCount - 1, page))

    var audioMode = 0
        private set
    var isToolBarVisible = true
        private set
    var isSketchViewVisible = false
        private set
    var immersedHeight: ImmersedHeight? = null
        private set

    override fun getScreenShareView(): ShareContentView = this

    override fun setAudioMode(audioMode: Int) {
        this.audioMode = audioMode
    }

    override fun setToolBarVisibility(show: Boolean, backToShareScreen: Boolean) {
        isToolBarVisible = show
    }

    override fun setImmersedHeight(immersedHeight: ImmersedHeight?) {
        this.immersedHeight = immersedHeight
    }

    override fun onLayoutNonImmersed() {
        immersedHeight = null
    }

    override fun setSketchViewVisible(isShow: Boolean) {
        isSketchViewVisible = isShow
    }
}
