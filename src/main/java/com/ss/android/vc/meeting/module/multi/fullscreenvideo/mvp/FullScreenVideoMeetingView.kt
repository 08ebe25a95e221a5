/*
 * Declares the meeting-bound full-screen view and its control. FullScreenVideoMeetingControl
 * combines the router contract with meeting hooks: paired add and remove methods for online
 * listeners, stream subscribe observers and meeting data listeners, plus the participant delegate,
 * weak-network status and an in-meeting check. Each add must be matched by a remove with the same
 * listener.
 */
package com.ss.android.vc.meeting.module.multi.fullscreenvideo.mvp

import com.ss.android.vc.meeting.framework.meeting.rtcstream.SubscribeEventObserver
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import meeting.view.MeetingPresenterContract
import com.ss.android.vc.mvpBase.BaseView
import meetingcomponent.MeetingComponentView
import meetingdata.MeetingDataListener
import session.OnlineListener
import app.participant.ParticipantViewDelegate

interface FullScreenVideoMeetingView : BaseView, FullScreenVideoViewEvents, MeetingComponentView {

    interface FullScreenVideoMeetingControl : MeetingPresenterContract, FullScreenVideoRouterContract {
        /**
         * 会议相关的监听
         */
        fun addMeetingListener(listener: OnlineListener?)
        fun removeMeetingListener(listener: OnlineListener?)

        /**
         * 拉流相关的接口
         */
        fun addStreamListener(listener: SubscribeEventObserver)
        fun removeStreamListener(listener: SubscribeEventObserver)

        /**
         * Declared nullable, though FullScreenVideoPresenter always returns its lazily built
         * delegate.
         */
        fun getParticipantState(): ParticipantViewDelegate?

        fun getWeakNetworkStrategy(): WeakNetworkStrategy.NetworkStatus?

        fun isInMeeting(): Boolean

        /**
         * 会议中的数据监听
         */
        fun registerDataListener(listener: MeetingDataListener)

        fun unregisterDataListener(listener: MeetingDataListener)
    }

}
