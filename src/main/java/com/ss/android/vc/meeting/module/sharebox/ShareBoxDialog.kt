/*
 * Hosts the share box content in a full-screen dialog whose lifetime is tied to its activity. When
 * its content view is created, the dialog builds a ShareContentPanel, passing itself as the
 * listener along with the ShareBoxView. It then forwards orientation, enabled state, float or body
 * styling and refresh to that panel.
 */
package com.ss.android.vc.meeting.module.sharebox

import android.app.Activity
import android.view.View
import com.ss.android.lark.saxdz51.R
import com.ss.android.vc.common.utils.DisplayUtils
import com.ss.android.vc.meeting.basedialog.fullscreen.FullScreenDialog
import com.ss.android.vc.meeting.module.bottombar.BottomBarView2

class ShareBoxDialog(activity: Activity?, source: String, view: ShareBoxView) : FullScreenDialog<BottomBarView2, BottomBarView2.BottomBarPresenter>(activity, false, null, null), ShareBoxListener {
    companion object

    /**
     * Stays null until createContentView runs, which is why every forwarding method checks it
     * first.
     */
    private var contentPanel: ShareContentPanel? = null
    private val source: String = source
    private val view: ShareBoxView = view
    /**
     * Sets up the window at construction, before any show call.
     */
    init{
        initWindow(activity);
    }
    private fun applyFloatBackground() {
        if (activity == null) {
            return
        }
        setBackgroundColor(DisplayUtils.getColor(R.color.bg_float_base))
    }

    override fun isSwipeToDismissEnabled(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "local_share_content"
    }
    override fun onOrientationChanged(isLandscape: Boolean) {
        if (contentPanel != null) {
            contentPanel!!.setLandscape(isLandscape)
        }
    }

    /**
     * Dismissing also finishes the host activity unless it is already finishing or destroyed, so
     * the activity does not outlive the dialog.
     */
    override fun dismiss() {
        super.dismiss()
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
            activity!!.finish()
        }
    }

    override fun createContentView(activity: Activity): View {
        contentPanel = ShareContentPanel(activity, null, null, this, view)
        return contentPanel!!.createView()
    }

    override fun setContentEnabled(enable: Boolean) {
        if (contentPanel != null) {
            contentPanel!!.setContentEnabled(enable)
        }
    }

    override fun showFloatStyle() {
        setBackgroundColor(DisplayUtils.getColor(R.color.bg_float_base))
        if (contentPanel != null) {
            contentPanel!!.applyFloatStyle()
        }
    }

    /**
     * Calls show() after the base handling so the float background is applied on this path too.
     */
    override fun showAt(startTimeStamp: Long) {
        super.showAt(startTimeStamp)
        show()
    }

    override fun showBodyStyle() {
        setBackgroundColor(DisplayUtils.getColor(R.color.bg_body))
        if (contentPanel != null) {
            contentPanel!!.applyBodyStyle()
        }
    }

    /**
     * Finishes the activity rather than only dismissing, and returns true to mark the back press
     * as handled.
     */
    override fun onBackPressed(): Boolean {
        if (activity != null) {
            activity!!.finish()
        }
        return true
    }

    override fun refresh() {
        if (contentPanel != null) {
            contentPanel!!.refresh()
        }
    }

    /**
     * The float background is set before the base show so the first frame already uses it.
     */
    override fun show() {
        applyFloatBackground()
        super.show()
    }
}
