/*
 * View control that decides whether to show the busy-ring panel and handles its callbacks.
 * Presenter creation calls init, whose one-time view setup calls showElvaLin. showElvaLin and
 * onOrientation use the same guard: the session's ref meeting must exist and be active, and that
 * meeting's own ref meeting must be the session. If the guard passes and ElvaLinManager does not
 * already hold the meeting, the caller's user info is fetched asynchronously. UserInfoCallback
 * then re-checks the guard, stores the caller on the meeting's caller info and asks
 * ElvaLinManager to show the panel, with this class as its listener.
 */
package elvalin

import android.view.ViewGroup
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.elvalin.ElvaLinManager
import com.ss.android.vc.meeting.module.elvalin.ElvaLinPanel
import com.ss.android.vc.meeting.module.mvp.MeetingView
import com.ss.android.vc.net.service.GetUserInfoListener
import com.ss.android.vc.net.service.UserInfoService
import com.ss.android.vc.net.service.VideoChatUser
import com.ss.android.vc.net.service.VideoChatUserRole
import com.ss.android.vc.statistics.event.ViewControlEvent
import meeting.MeetingBase
import meeting.MeetingSession
import meetingui.MeetingUiComponent
import meetinghost.MeetingViewHost

class ElvaLinViewControl(container: ViewGroup?, host: MeetingViewHost) : MeetingView<ElvaLinView.ViewDependency>(container, host), ElvaLinView, MeetingUiComponent, ElvaLinPanel.Listener {
    /**
     * Surrounds initViewOnce with ViewControlEvent start and end events that share a fresh trace
     * id.
     */
    fun init() {
        VcLogger.info("ElvaLinViewControl", "[init]", "constructor")
        //统计
        val init = ViewControlEvent.INSTANCE
        val traceId: String? = init.newTraceId()
        init.onInitStart(traceId)

        // 初始化全局通用的View,并通知子类view创建完成
        initViewOnce()
        init.onInitEnd(traceId)
    }

    /**
     * The first view creation immediately attempts to show the ring.
     */
    override fun initViewOnceImpl() {
        super.initViewOnceImpl()
        showElvaLin()
    }

    override fun onBackPressed(): Boolean {
        // Returning false leaves the back press unconsumed.
        return false
    }

    override fun onOrientation(isLandscape: Boolean, isRotate: Boolean) {
        super.onOrientation(isLandscape, isRotate)
        // The orientation change is forwarded to ElvaLinManager only when the guard described
        // above holds.
        val meeting: MeetingBase? = viewDependency?.getMeeting()?.getRefMeeting()
        if (meeting != null && meeting.isActive()) {
            val refMeeting: MeetingBase? = meeting.getRefMeeting()
            if (refMeeting == viewDependency?.getMeeting()) {
                ElvaLinManager.getInstance().onOrientationChanged()
            }
        }
    }

    override fun onPresenterCreate() {
        init()
    }

    /**
     * Called by the busy-ring panel and passed to the presenter, which hands it to the router.
     */
    override fun onPermissionsGranted(grantedAudio: Boolean, grantedCamera: Boolean) {
        viewDependency?.onPermissionsGranted(grantedAudio, grantedCamera)
    }

    fun refreshDevices(refreshAudio: Boolean, refreshCamera: Boolean) {
        ElvaLinManager.getInstance().refreshDevices(refreshAudio, refreshCamera)
    }

    override fun showElvaLin() {
        val meeting: MeetingBase? = viewDependency?.getMeeting()?.getRefMeeting()
        if (meeting != null && meeting.isActive()) {
            val refMeeting: MeetingBase? = meeting.getRefMeeting()
            if (refMeeting == viewDependency?.getMeeting()) {
                val elvaLinCtrl = ElvaLinManager.getInstance()
                // When the manager already reports the meeting, no new lookup starts and the
                // method just returns.
                val isExist = elvaLinCtrl.isExist((meeting as MeetingSession?)!!)
                VcLogger.info("ElvaLinViewControl", "[processElvaLinView]", "isExist=$isExist")
                if (!isExist) {
                    val videoChat: VideoChat? = (meeting as MeetingSession?)!!.getVideoChat()
                    if (videoChat == null) {
                        VcLogger.warn("ElvaLinViewControl", "processElvaLinView", "videoChat is null")
                        return
                    }
                    val id: String
                    val type: ParticipantType
                    // For a CALL the caller is the host, which requires singleCallerUser and uses
                    // hostId and hostType. Any other type uses the inviter, which requires
                    // multiCaller and uses inviteId and inviterType.
                    if (videoChat.type === VideoChat.Type.CALL) {
                        if (meeting.getCallerInfo().singleCallerUser == null) {
                            VcLogger.info("ElvaLinViewControl", "[processElvaLinView2]", "skip, singleCallerUser is null")
                            return
                        }
                        id = videoChat.hostId
                        type = videoChat.hostType
                    } else {
                        if (meeting.getCallerInfo().multiCaller == null) {
                            VcLogger.info("ElvaLinViewControl", "[processElvaLinView3]", "skip, multiCaller is null")
                            return
                        }
                        id = videoChat.inviteId
                        type = videoChat.inviterType
                    }
                    // The lookup is asynchronous; its result arrives in UserInfoCallback, which
                    // carries the meeting, this control and the video chat.
                    UserInfoService.getUserInfoByIdWithUserContext(meeting.getUserContext(), meeting.getMeetingId(), id, type, false, UserInfoCallback(meeting, this, videoChat))
                }
                // Returning here means the "not show" log below runs only when the guard fails.
                return
            }
        }
        VcLogger.info("ElvaLinViewControl", "[processElvaLinView4]", "not show")
    }

    /**
     * Holds the meeting and chat captured at request time, because the meeting's state may change
     * before the lookup returns.
     */
    private class UserInfoCallback constructor(private val meeting: MeetingBase?, private val viewControl: ElvaLinViewControl, private val chat: VideoChat) : GetUserInfoListener {
        override fun onGetUserInfo(user: VideoChatUser?) {
            if (user == null) {
                VcLogger.info("ElvaLinViewControl", "[getUserInfoById]", "The user info is null")
                return
            }
            // The guard is evaluated again with the current state; if the meeting is gone or
            // inactive, nothing is shown.
            val showAnim: Boolean = if (meeting != null && (meeting as MeetingSession?)!!.isActive()) {
                val refMeeting: MeetingBase? = meeting.getRefMeeting()
                refMeeting == viewControl.viewDependency?.getMeeting()
            } else {
                false
            }
            if (!showAnim) {
                VcLogger.info("ElvaLinViewControl", "processElvaLinView", "refMeeting.isIdle = " + (meeting as MeetingSession?)!!.isIdle())
                return
            }
            // The caller's role and user are written before show is called, so the manager
            // receives a session whose caller info is already set: SINGLE_CALLEE plus
            // singleCallerUser for a CALL, and GROUP_PARTICIPANT plus multiCaller otherwise.
            if (chat.type === VideoChat.Type.CALL) {
                (meeting as MeetingSession?)!!.getCallerInfo().currentUserRole = VideoChatUserRole.SINGLE_CALLEE
                (meeting as MeetingSession?)!!.getCallerInfo().singleCallerUser = user
            } else {
                (meeting as MeetingSession?)!!.getCallerInfo().currentUserRole = VideoChatUserRole.GROUP_PARTICIPANT
                (meeting as MeetingSession?)!!.getCallerInfo().multiCaller = user
            }
            ElvaLinManager.getInstance().show((meeting as MeetingSession?)!!, viewControl)
        }
    }
}
