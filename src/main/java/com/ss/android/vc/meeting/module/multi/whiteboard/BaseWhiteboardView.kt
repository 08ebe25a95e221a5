/*
 * Base for whiteboard views: it holds the presenter, root view group and optional meeting host
 * passed in at construction, and gives subclasses protected getters for them. It also tracks
 * orientation, which onOrientation writes and isLandscape reads.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

import android.app.Activity
import android.content.res.Configuration
import android.view.ViewGroup
import com.ss.android.vc.common.utils.OrientationUtils
import com.ss.android.vc.framework.ui.immersed.ImmersedView
import meetinghost.MeetingViewHost

abstract class BaseWhiteboardView(
    private val viewDependency: WhiteboardMvpView.WhiteboardPresenter,
    private val rootView: ViewGroup,
    private val meetingViewHost: MeetingViewHost?
) : ImmersedView {
    // Cached orientation, resolved lazily from the activity until onOrientation reports it
    private var landscape: Boolean? = null

    protected fun getActivity(): Activity? = meetingViewHost?.getActivity()

    protected fun getMeetingViewHost(): MeetingViewHost? = meetingViewHost

    protected fun getRootView(): ViewGroup = rootView

    protected fun getDependency(): WhiteboardMvpView.WhiteboardPresenter = viewDependency

    open fun onConfigurationChanged(newConfig: Configuration) {
    }

    open fun onOrientation(isLandscape: Boolean, isRotate: Boolean) {
        this.landscape = isLandscape
    }

    /**
     * With nothing cached, asks OrientationUtils using the host's activity and keeps the answer.
     * Later calls reuse it until onOrientation replaces it, so a rotation that is not reported
     * there is not picked up.
     */
    open fun isLandscape(): Boolean {
        if (landscape == null) {
            landscape = OrientationUtils.isLandscape(getActivity())
        }
        return landscape ?: false
    }
}
