/*
 * Declares the shown, refresh and hidden callbacks twice: once for the view-side listener and
 * again in ControlListener, the model-side interface that gets the same three events.
 */
package app.meetingdetails

import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView
import listeners.BaseListener

interface MeetingDetailsListener : MvpView, BaseListener {

    fun onDetailsShown()

    fun onDetailsRefresh()

    fun onDetailsHidden()

    interface ControlListener : MvpBaseModel {

        fun onDetailsShown()

        fun onDetailsRefresh()

        fun onDetailsHidden()
    }
}
