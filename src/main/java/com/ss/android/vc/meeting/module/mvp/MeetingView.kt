/*
 * Base of a module's view control: sits in the meeting screen's container, gets its presenter
 * as view dependency when the presenter is made, and builds its views once.
 */
package com.ss.android.vc.meeting.module.mvp

import android.view.ViewGroup
import meetinghost.MeetingViewHost

abstract class MeetingView<VD : MeetingMvpView>(val container: ViewGroup?, private val meetingViewHost: MeetingViewHost) {
    var viewDependency: VD? = null
    private var viewCreated = false

    fun getMeetingViewHost(): MeetingViewHost? = meetingViewHost

    /** Called by the presenter's constructor with itself. */
    @Suppress("UNCHECKED_CAST")
    fun attachPresenter(presenter: Any) {
        viewDependency = presenter as? VD
        onPresenterCreate()
    }

    open fun onPresenterCreate() {}

    fun initViewOnce() {
        if (viewCreated) return
        viewCreated = true
        initViewOnceImpl()
    }

    protected open fun initViewOnceImpl() {}

    open fun onOrientation(isLandscape: Boolean, isRotate: Boolean) {}
}
