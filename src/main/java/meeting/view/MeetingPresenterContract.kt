/*
 * Nests a callback type that adds one readiness notification to MeetingMvpView.
 */
package meeting.view

import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.mvpBase.BaseView

interface MeetingPresenterContract : BaseView {
    interface MeetingPresenterCallback : MeetingMvpView {
        fun onPresenterReady()
    }
}
