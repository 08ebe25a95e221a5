/*
 * Declares a view contract through which meeting code queries and drives live streaming: host and
 * request checks, live and request state setters, settings and controller access, stopping the
 * live, and building the live dialog. The contract is nested in an otherwise empty BaseView
 * interface. Several queries return nullable Booleans, so callers must treat null as a distinct
 * case.
 */
package app.live

import android.app.Activity

import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.request.VideoChatLiveActionEntityRequest
import com.ss.android.vc.meeting.basedialog.BaseDialog
import com.ss.android.vc.meeting.module.livestream.HostReceiveLivingRequestData
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.module.setting.settingdialog.SettingDialog
import com.ss.android.vc.mvpBase.BaseView

import live.LiveInfo
import msginfo.MsgWithUrlInfo

import livecontrol.LiveController
import livecontrol.LiveSetting

import meeting.MeetingSession

/**
 * Adds no members of its own and only serves as the outer scope for MeetingLiveControlView.
 */
interface MeetingLiveControl : BaseView {
    /**
     * Extends MeetingMvpView, so an implementer must fulfil that contract alongside these
     * live-stream queries and setters.
     */
    interface MeetingLiveControlView : MeetingMvpView {

        //region Live

        //** 是否是主持人
        fun isHost(): Boolean

        //** 获取当前的直播信息
        fun getLiveInfo(): LiveInfo?

        //** 是否是正在申请直播
        fun isLiveRequested(): Boolean

        //** 是否允许直播
        fun isLiveAllowed(): Boolean?

        //** 是否隐藏直播设置
        fun isLiveHidden(): Boolean?

        //** 是否正在直播
        fun isLiveRunning(): Boolean

        //** 获取直播设置
        fun getLiveSetting(): LiveSetting?

        // 获取直播状态
        fun getLiveStatus(): MeetingSession?

        //** 获取直播控制
        fun getLiveController(): LiveController?

        //** 设置为正在直播
        fun setLiving(living: Boolean)

        //** 设置正在请求直播
        fun setRequesting(isReqing: Boolean)

        //** 直播 请求 成功
        fun isLiveStarting(): Boolean

        // 关闭直播
        fun stopLive()

        // 主持人收到的直播请求数据
        fun getHostLivingData(): HostReceiveLivingRequestData?

        //是否有主持人正在直播
        fun isHostLiving(): Boolean

        // 是否正在请求的参会人
        fun isRequestingParticipant(requestParticipant: ByteviewUser): Boolean

        /**
         * Builds and returns a BaseDialog bound to the given activity; the state listener may be
         * null, while the message info and the start action must always be supplied.
         */
        fun createLiveDialog(
            activity: Activity,
            msgWithUrlInfo: MsgWithUrlInfo,
            onStatusChangedListener: SettingDialog.StateHandlerItem?,
            startAction: VideoChatLiveActionEntityRequest.Action,
        ): BaseDialog<*, *>

        //endregion
    }
}
