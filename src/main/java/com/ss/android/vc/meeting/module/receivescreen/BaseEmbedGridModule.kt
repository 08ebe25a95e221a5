/*
 * Hosts a content page and an optional embedded participant grid in a two-page pager, and adds or
 * removes the grid as the device turns. createContentView builds the pager, the adapter, the page
 * indicator and a sketch listener. onOrientation, refreshLayout and refreshEmbedState then feed
 * setEmbedded, which creates or drops the grid page, toggles the grid module's touch intercept and
 * ties the indicator to the subclass's page-selection stream. Page turns come back through
 * PageTurnListener, which posts scroll progress events and records the selected page. Embedding
 * and page turning happen only on phone layouts, and release undoes all of it.
 */
package com.ss.android.vc.meeting.module.receivescreen

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.ss.android.lark.saxdz51.R
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.DeviceUtils
import com.ss.android.vc.common.utils.LayoutInflateUtils
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.gridcontent.GridContentViewBase
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.module.mvp.MeetingView
import com.ss.android.vc.meeting.module.multi.presenter.MultiGridPresenter.PageSelectionEvent
import com.ss.android.vc.meeting.module.sketch.OnSketchStateChangedListener
import com.ss.android.vc.meeting.module.sketch.SketchStateService
import com.ss.android.vc.module.inmeeting.embedgrid.widget.EmbedGridPageIndicator
import com.ss.android.vc.module.inmeeting.embedgrid.widget.EmbedGridViewPager
import com.ss.android.vc.module.inmeeting.embedgrid.widget.EmbedPagerAdapter

import embedpage.EmbedPageEventDispatcher
import embedpage.EmbedPageScrollEvent
import meetinghost.MeetingViewHost
import meeting.MeetingSession
import windowmode.WindowModeHolder

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseEmbedGridModule<T : MeetingMvpView>(container: ViewGroup, meetingViewHost: MeetingViewHost) : MeetingView<T>(container, meetingViewHost), MeetingModel.Listener {
    /**
     * Sub Page
     */
    private var embedGridView: View? = null

    /**
     * PagerView
     */
    private var viewPager: EmbedGridViewPager? = null
    /**
     * Serves the content view as the first page and, while embedded, the grid view as the second.
     * setEmbedded swaps the grid page in or out and asks the pager to refresh.
     */
    private var pagerAdapter: EmbedPagerAdapter? = null
    /**
     * Created once by updateIndicatorLayout, and only when both the indicator container and a
     * meeting session exist. It stays null otherwise, so every use is null-guarded.
     */
    private var embedIndicator: EmbedGridPageIndicator? = null
    /**
     * Subscription to the page-selection stream, alive only while an embedded grid exists.
     * setEmbedded disposes the old subscription before storing a new one, so at most one is live.
     */
    private var selectionDisposable: Disposable? = null

    /**
     * 内容页
     */
    private var contentView: View? = null

    /**
     * Null until createContentView builds it, so registerSketchListener does nothing before then.
     * release removes it from the sketch service and clears it.
     */
    private var sketchStateListener: OnSketchStateChangedListener? = null

    /**
     * 内嵌网格当前页
     */
    private var pageIndex = 0

    /**
     * Last requested embed state. setEmbedded returns early when asked for the same state again,
     * so repeated orientation callbacks do not rebuild the grid.
     */
    private var embedded = false;

    // region 抽象函数

    protected abstract fun getLogTag(): String

    abstract fun getMeetingContext(): MeetingSession?

    abstract fun getTrackTag(): String

    protected abstract fun getLayoutResId(): Int

    /**
     * Called on every getGridContentDelegate call that passes its landscape check, including each
     * embed, un-embed and immersed layout.
     */
    abstract fun createGridContentDelegate(): GridContentViewBase

    abstract fun registerPresenterListener(listener: MeetingModel.Listener)

    abstract fun unregisterPresenterListener(listener: MeetingModel.Listener)

    /**
     * May be null. In that case an embedded grid gets no subscription, and the indicator's page
     * count and page are never updated from the grid.
     */
    abstract fun getSelectionSubject(): BehaviorSubject<PageSelectionEvent>?

    abstract fun getPageSelection(): Int?

    // endregion

    override fun onPresenterCreate() {
        // Registers this module as a model listener once the presenter exists. onDestroy removes
        // it only after the base class has finished its own teardown.
        registerPresenterListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterPresenterListener(this)
    }

    /**
     * Returns the pager, not the inflated layout, which becomes page 0 of the adapter. If no
     * activity is attached it returns null and builds nothing. While sketching is on, the sketch
     * listener disables both the indicator and pager swiping.
     */
    open fun createContentView(): View? {
        VcLogger.w(getLogTag(), "[createContentView]", "")
        val context = getActivity() ?: return null
        viewPager = EmbedGridViewPager(context)
        contentView = LayoutInflateUtils.inflate(context, getLayoutResId(), null, false, isFullScreenContent())
        pagerAdapter = EmbedPagerAdapter().apply { setContentView(contentView) }
        viewPager?.adapter = pagerAdapter
        viewPager?.setPageTurnListener(PageTurnListener())
        updateIndicatorLayout()

        this.sketchStateListener = object : OnSketchStateChangedListener {
            override fun onSketchStateChanged(isSketchOn: Boolean) {
                embedIndicator?.setEnabled(!isSketchOn)
                viewPager?.setScrollEnabled(!isSketchOn)
            }
        }
        registerSketchListener()

        return viewPager
    }

    protected abstract fun isFullScreenContent(): Boolean

    abstract fun showGridContent()

    /**
     * Drops the embedded grid page first, which clears the grid module's intercept and calls
     * onGridReady. Only then does it let the subclass show the full grid content.
     */
    protected fun goToGridContent() {
        VcLogger.w(getLogTag(), "[goToGridContent]", "")
        setEmbedded(false)
        showGridContent()
    }

    protected open fun isPhoneLayout(): Boolean {
        return !DeviceUtils.isPad()
    }

    /**
     * 子类定义
     */
    protected open fun getPageTag(): String {
        return ""
    }

    /**
     * True when the grid page has been added and the pager has moved off page 0, the content page.
     */
    protected open fun isEmbedPageShowing(): Boolean {
        return embedGridView != null && viewPager?.currentItem != 0
    }

    protected fun getContentView() = contentView

    /**
     * 横屏是否允许滚动
     */
    protected open fun shouldScrollInLandscape(): Boolean {
        return false
    }

    /**
     * Hook that receives true whenever the grid page rather than the content page is shown. It is
     * called from onSelected with position != 0, and from selection events with subPageIndex >= 0
     * while the pager is on page 1.
     */
    protected open fun onMutedStateChanged(isMuted: Boolean) {

    }

    open fun onPageSelected(index: Int) {}

    /**
     * Recomputes embedding from the current orientation and re-applies the page-turn rules,
     * without the rotation check that onOrientation performs.
     */
    protected fun refreshLayout() {
        setEmbedded(isEmbedInLandscape(isLandscape()))
        viewPager?.onOrientationChanged(isLandscape())
        applyPagerOrientation()
    }

    /**
     * 子类刷新内嵌的网格
     */
    override fun refreshEmbedded() {
        val isEmbed = embedded
        embedded = !isEmbed
        setEmbedded(isEmbed)
        embedded = isEmbed
    }

    override fun onLayoutImmersed(immersedComposer: ImmersedComposer) {
        embedIndicator?.onLayoutImmersed(immersedComposer)
        getGridContentDelegate()?.onLayoutImmersed(immersedComposer)
    }

    /**
     * Reads the old orientation before super.onOrientation updates it, so comparing
     * lastIsLandscape with isLandscape shows whether the device really rotated. On a rotation the
     * pager is told, page turning is re-evaluated, and a scroll event with progress 0 and position
     * 0 is posted.
     */
    override fun onOrientation(isLandscape: Boolean, isRotate: Boolean) {
        val lastIsLandscape = isLandscape()
        super.onOrientation(isLandscape, isRotate)
        if (isViewActive()) {
            if (!DeviceUtils.isPad()) {
                embedIndicator?.setLandscape(isLandscape)
                if (lastIsLandscape != isLandscape) {
                    viewPager?.onOrientationChanged(isLandscape)
                    applyPagerOrientation()
                    EmbedPageEventDispatcher.instance.post(EmbedPageScrollEvent(getTrackTag(), 0f, 0))
                }
                // 进入内嵌网格
                setEmbedded(isEmbedInLandscape(isLandscape))
            } else {
                // Tablets never embed the grid, and this call also removes any grid page left over
                // from before.
                setEmbedded(false)
            }
            if (WindowModeHolder.instance.needsRelayout()) {
                updateIndicatorLayout()
            }
        }
    }

    /**
     * By default the grid embeds exactly in landscape. Subclasses can narrow this, and setEmbedded
     * still refuses embedding outside phone layouts.
     */
    open fun isEmbedInLandscape(isLandscape: Boolean): Boolean {
        return isLandscape
    }

    fun refreshEmbedState() {
        setEmbedded(isEmbedInLandscape(isLandscape()))
    }

    /**
     * Drives the transitions of the grid page, and non-phone layouts may only un-embed. The flag
     * is stored before branching, so a request with nothing to do, such as un-embedding when no
     * grid exists, still records the new state. Example: a phone turns to landscape with no grid
     * yet, so the grid module is told to intercept and a grid view is built in embedded mode as
     * page 1.
     */
    private fun setEmbedded(isEmbed: Boolean) {
        if (!isPhoneLayout() && isEmbed) {
            return
        }
        if (embedded == isEmbed) {
            return
        }
        embedded = isEmbed
        var embedGridView: View? = null
        var disposable: Disposable? = null
        embedGridView = if (isEmbed && this.embedGridView == null) {
            // 内嵌开启
            embedIndicator?.setEnabled(true)
            getMeetingContext()?.getModuleProvider()?.getGridContentModule()?.setIntercept(true)
            // Passing true skips the landscape check, so the delegate is reached in any
            // orientation.
            getGridContentDelegate(true)?.createContentView(true)
        } else if (!isEmbed && this.embedGridView != null) {
            embedIndicator?.setEnabled(false)
            getMeetingContext()?.getModuleProvider()?.getGridContentModule()?.setIntercept(false)
            getGridContentDelegate(true)?.onGridReady()
            null
        } else if (isEmbed && this.embedGridView != null) {
            // Already embedded: the grid stays in place unless the current page selection is 0. In
            // that case it is taken out exactly as in the un-embed branch.
            if (getPageSelection() != 0) {
                return
            }
            embedIndicator?.setEnabled(false)
            getMeetingContext()?.getModuleProvider()?.getGridContentModule()?.setIntercept(false)
            getGridContentDelegate(true)?.onGridReady()
            null
        } else {
            return
        }
        this.embedGridView = embedGridView
        // A null view here also covers a delegate that returned no grid, which hides the indicator
        // just like an un-embed.
        if (embedGridView != null) {
            embedIndicator?.setVisible(true)
            selectionDisposable?.dispose()
            // A BehaviorSubject hands its latest event to a new subscriber at once, so the
            // indicator is filled immediately. Example: pageIndex 2 and subPageIndex 0, with the
            // pager on page 1, give a page count of 3, page 1 and a muted hook of true.
            disposable = getSelectionSubject()?.subscribe { pageSelectionEvent ->
                embedIndicator?.setPageCount(pageSelectionEvent.pageIndex + 1)
                if (viewPager?.currentItem == 1) {
                    embedIndicator?.setPage(pageSelectionEvent.subPageIndex + 1)
                    onMutedStateChanged(pageSelectionEvent.subPageIndex >= 0)
                }
            }
        } else {
            embedIndicator?.setVisible(false)
            selectionDisposable?.dispose()
        }
        selectionDisposable = disposable
        // A null view removes the grid page. notifyDataSetChanged makes the pager pick up the new
        // page count.
        pagerAdapter?.setEmbedGridView(embedGridView)
        pagerAdapter?.notifyDataSetChanged()
        registerSketchListener()
    }

    /**
     * 注册画笔状态监听
     */
    private fun registerSketchListener() {
        val listener = this.sketchStateListener ?: return
        getMeetingViewHost()?.getService(SketchStateService::class.java)?.addDataListener(listener)
    }

    /**
     * Page turning is on only for a phone in landscape whose subclass opts in through
     * shouldScrollInLandscape, which defaults to false. In every other case it is disabled.
     */
    private fun applyPagerOrientation() {
        val isPhone = !DeviceUtils.isPad()
        if (isPhone && isLandscape() && shouldScrollInLandscape()) {
            viewPager?.enablePageTurn(getPageTag())
        } else {
            viewPager?.disablePageTurn()
        }
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun getEmbedIndicator(): EmbedGridPageIndicator? {
        return embedIndicator
    }

    /**
     * Phones get a wrap-content indicator centred horizontally. Tablets get a stretched indicator
     * anchored left of the right-side pad container. Containers with other layout param types are
     * left untouched.
     */
    private fun updateIndicatorLayout() {
        val container = getMeetingViewHost()?.getRootView()?.findViewById<View>(R.id.embedIndicatorContainer)
        if (container != null) {
            val meetingContext = getMeetingContext()
            if (meetingContext != null && embedIndicator == null)
                embedIndicator = EmbedGridPageIndicator(container, meetingContext)
            val layoutParams = container.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                if (!DeviceUtils.isPad()) {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    layoutParams.removeRule(RelativeLayout.LEFT_OF)
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.vc_pad_right_container)
                }
            }
        }
    }

    /**
     * Without forceGet only landscape gets a delegate, so onLayoutImmersed skips the grid in
     * portrait.
     */
    private fun getGridContentDelegate(forceGet: Boolean = false): GridContentViewBase? {
        if (!forceGet && !isLandscape()) {
            return null
        }
        return createGridContentDelegate()
    }

    /**
     * Un-embeds first, while the indicator still exists, so the grid module's intercept is cleared
     * before the indicator is destroyed and nulled.
     */
    open fun release() {
        setEmbedded(false)
        embedIndicator?.destroy()
        embedIndicator = null
        viewPager?.disablePageTurn()
        viewPager = null
        selectionDisposable?.dispose()
        selectionDisposable = null

        val listener = this.sketchStateListener
        if (listener != null) {
            getMeetingViewHost()?.getService(SketchStateService::class.java)?.removeDataListener(listener)
        }
        this.sketchStateListener = null
    }

    private inner class PageTurnListener : EmbedGridViewPager.OnPageTurnListener {

        /**
         * Only forward turns are reported. Progress doubles up to the halfway point and then holds
         * at 1, so 0.3 becomes 0.6 and 0.7 becomes 1.
         */
        override fun onScrolling(isTurnNext: Boolean, progress: Float) {
            if (isTurnNext) {
                EmbedPageEventDispatcher.instance.post(EmbedPageScrollEvent(getTrackTag(), if (progress < 0.5f) progress * 2 else 1f))
            }
        }

        override fun onScrolled(position: Int) {
            // A settled position of 0 reports progress 0, and any other position reports 1
            // together with that position.
            EmbedPageEventDispatcher.instance.post(EmbedPageScrollEvent(getTrackTag(), if (position == 0) 0f else 1f, position))
        }

        /**
         * Intercept is switched on only on the content page, and only when a grid page exists.
         * Leaving page 0 releases it and calls the muted hook with true.
         */
        override fun onSelected(position: Int) {
            VcLogger.w(getLogTag(), "[onSelected]", position.toString())
            embedIndicator?.setPage(position)
            if (embedGridView != null) {
                getMeetingContext()?.getModuleProvider()?.getGridContentModule()?.setIntercept(position == 0)
            }
            onMutedStateChanged(position != 0)
            setPageIndex(position)
            onPageSelected(position)
        }
    }
}
