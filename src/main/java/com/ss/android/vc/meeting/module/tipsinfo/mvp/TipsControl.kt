/*
 * The tips module's control: keeps which tips are up (ordinary tips or a meeting notice), takes
 * this meeting's notice pushes and passes every change to its presenter.
 */
package com.ss.android.vc.meeting.module.tipsinfo.mvp

import com.ss.android.vc.entity.VCTipsNormalType
import com.ss.android.vc.entity.VideoChatNoticeUpdate
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import notice.NoticeDispatcher

class TipsControl(meetingService: MeetingFacade, router: TipsRouter) :
    MeetingControl<TipsInfoControl.TipsInfoDefaults, TipsRouter>(meetingService, router), TipsInfoControl {

    companion object {
        const val DISPLAY_NONE = 0
        const val DISPLAY_NORMAL = 1
        const val DISPLAY_NOTICE = 2
    }

    /**
     * Insertion-ordered and free of duplicates: showing a type that is already present keeps one
     * entry, but the presenter is still told again.
     */
    private val normalTips = LinkedHashSet<VCTipsNormalType>()
    private var notice: VideoChatNoticeUpdate? = null
    private var fullScreen = false

    /**
     * Pushes for any other meeting are dropped. A matching push replaces the stored notice, which
     * only resetTips clears.
     */
    private val noticeListener = NoticeDispatcher.NoticeListener { data ->
        if (data.meetingId == meetingService.getMeetingId()) {
            notice = data
            _getControlListener()?.onNoticeUpdate(data)
        }
    }

    override fun getTAG() = "TipsControl"

    /**
     * The notice listener is registered only once the presenter exists, and onDestroy unregisters
     * it before the base teardown.
     */
    override fun onPresenterCreate() {
        NoticeDispatcher.addListener(noticeListener)
    }

    override fun onDestroy() {
        NoticeDispatcher.removeListener(noticeListener)
        super.onDestroy()
    }

    override fun showTips(type: VCTipsNormalType) {
        normalTips.add(type)
        _getControlListener()?.showNormalTips(type)
    }

    override fun removeTips(type: VCTipsNormalType) {
        // The presenter hears of a removal only when the type was actually held, so removing an
        // absent tip sends nothing.
        if (normalTips.remove(type)) _getControlListener()?.removeNormalTips(type)
    }

    override fun setFullScreenState(show: Boolean) {
        fullScreen = show
        _getControlListener()?.onFullChanged(show)
    }

    /**
     * A notice outranks ordinary tips: with a notice and two tips held, the result is
     * DISPLAY_NOTICE.
     */
    fun getDisplayType(): Int = when {
        notice != null -> DISPLAY_NOTICE
        normalTips.isNotEmpty() -> DISPLAY_NORMAL
        else -> DISPLAY_NONE
    }

    /**
     * Something must be held and full screen must be off; full screen hides tips without clearing
     * them.
     */
    fun isTipsVisible() = getDisplayType() != DISPLAY_NONE && !fullScreen

    fun isTipsEnabled() = !meetingService.isViewerMode()

    /** A notice stays until it is replaced; ordinary tips can be dismissed. */
    fun isTipsDismissible() = getDisplayType() == DISPLAY_NORMAL

    /**
     * While a notice is held, nothing is dismissed, even if ordinary tips are also held.
     */
    fun dismissTips(countDownDismiss: Boolean) {
        if (!isTipsDismissible()) return
        // The tips are copied first because the set is cleared before the presenter is told about
        // each one.
        val shown = normalTips.toList()
        normalTips.clear()
        shown.forEach { _getControlListener()?.removeNormalTips(it) }
    }

    /**
     * Unlike dismissTips, this also drops the notice, so getDisplayType falls back to
     * DISPLAY_NONE.
     */
    fun resetTips() {
        normalTips.clear()
        notice = null
        _getControlListener()?.clearTipsView()
    }

    fun refreshTips() {
        _getControlListener()?.updateTipsView()
    }
}
