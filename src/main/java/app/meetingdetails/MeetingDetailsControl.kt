/*
 * Relays details visibility events from the meeting control to its control listener. Each callback
 * forwards to the listener when one is set and does nothing otherwise. Because the control also
 * acts as MeetingDetailsListener, callers signal it directly, and a ControlListener such as the
 * presenter reacts.
 */
package app.meetingdetails

import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade

class MeetingDetailsControl(meetingServiceFacade: MeetingFacade, controlFacade: MeetingDetailsRouter) : MeetingControl<MeetingDetailsListener.ControlListener, MeetingDetailsRouter>(meetingServiceFacade, controlFacade), MeetingDetailsListener {

    override fun getTAG(): String {
        return "MeetingDetailsControl"
    }

    /**
     * Needs no setup when the presenter is created.
     */
    override fun onPresenterCreate() {

    }

    public override fun onDetailsShown() {
        _getControlListener()?.onDetailsShown()
    }

    public override fun onDetailsRefresh() {
        _getControlListener()?.onDetailsRefresh()
    }

    public override fun onDetailsHidden() {
        _getControlListener()?.onDetailsHidden()
    }
}
