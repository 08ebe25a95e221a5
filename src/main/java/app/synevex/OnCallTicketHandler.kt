/*
 * Reports the outcome of an OnCall ticket push for the current meeting to the event reporter and
 * the warning log. It runs on the calling thread without switching to the UI thread.
 */
package app.synevex

import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.entity.PushOnCallTicketEntity
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.net.push.base.PushHandler
import com.ss.android.vc.statistics.event2.EventReporter
import meeting.MeetingSession

/**
 * 处理 OnCall 票据的回传结果
 */
class OnCallTicketHandler : PushHandler<PushOnCallTicketEntity> {

    private val tag = "OnPushOnCallTicketHandler"

    override fun onPushData(data: PushOnCallTicketEntity) {
        val session = MeetingManager.getInstance().currentMeeting as MeetingSession? ?: return
        // Only SUCCESS passes the ticket to the tracker; every other status code counts as a
        // failure and reports a null ticket. Nothing is tracked when there is no current meeting.
        if (data.statusCode == PushOnCallTicketEntity.StatusCode.SUCCESS) {
            EventReporter.getInstance().trackOnCallTicket(
                session,
                "receive_feedback",
                data.ticket,
                "success"
            )
            VcLogger.w(
                tag,
                "[onPushOnCallTicket]",
                "onSuccess"
            )
        } else {
            EventReporter.getInstance().trackOnCallTicket(
                session,
                "receive_feedback",
                null,
                "fail"
            )
            VcLogger.w(
                tag,
                "[onPushOnCallTicket]",
                "onFail"
            )
        }
    }
}
