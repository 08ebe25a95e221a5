/*
 * Switches the passport account to this context's user, after any conflicting meetings have been
 * forced to end. switchUser2 uninitializes the user SDK and resets the framework. If meetings for
 * the foreground user, or with no user, remain, it force-ends them and waits on a meeting-size
 * listener until none are left. Only then does it call the passport switch. The switching flags on
 * UserComponentHolder and VcServiceManager are raised before that call and cleared in
 * SwitchUserCallback. On success the callback stops the framework; on failure it re-initializes
 * the user SDK.
 */
package com.ss.android.vc.usercomponent

import android.content.Context
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.passport.signinsdk_api.contants.ExternalSwitchReason
import com.ss.android.lark.passport_api.IPassportApi
import com.ss.android.lark.saxdz51.R
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.ToastUtils
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.meeting.framework.meeting.EventSource
import com.ss.android.vc.service.impl.VcServiceManager
import meeting.MeetingBase
import meeting.MeetingSession
import session.UserComponentContext
import call.state.CallEventBuilder
import call.state.CallInfo
import meetingobserver.MeetingSizeListener
import userswitch.AccountChangeEvent
import vccallback.ErrorResultConverter
import callback.ResultCallback

class UserSwitchManager(private val userComponentContext: UserComponentContext) {
    /**
     * Kept so it can be removed when a later switch replaces it or when the awaited meetings are
     * gone.
     */
    private var meetingListener: MeetingSizeListener? = null

    private fun resetMeetingFramework() {
        userComponentContext.getFrameworkManager().reset()
    }

    private fun stopMeetingFramework() {
        userComponentContext.getFrameworkManager().stop()
    }

    private fun initUserComponent() {
        userComponentContext.getUserSdk().init()
    }

    private fun uninitUserComponent() {
        userComponentContext.getUserSdk().unInit()
    }

    private fun setSwitchingState(isSwitching: Boolean) {
        UserComponentHolder.setSwitching(isSwitching)
    }

    /**
     * The enabled flag is (online context, non-special meeting, and
     * UserComponentHolder.isInSwitch()) or forceIgnore. For example, a special meeting with
     * forceIgnore false always gets false.
     */
    private fun fillForceEndArgs(basic: CallEventBuilder, meeting: MeetingSession, forceIgnore: Boolean) {
        var isForceDialog = false
        val ucc: UserComponentContext? = meeting.userContext()
        if (ucc != null && ucc.isOnline() && !meeting.isSpecial()) {
            isForceDialog = true
        }
        val callInfo = CallInfo()
        callInfo.setEnabled((isForceDialog && UserComponentHolder.isInSwitch()) or forceIgnore)
        basic.setCallInfo(callInfo)
    }

    fun forceEndAllMeetings(justMe: Boolean = false) {
        VcLogger.w(TAG, "[forceEndAllMeeting]", "userId: " + userComponentContext.getUserId() + ", justMe=" + justMe)
        // This user's meetings are cleared from the manager before the loop ends the remaining
        // sessions.
        MeetingManager.instance().clearUserMeetings(userComponentContext.getUserId())
        // With justMe the target is this user, otherwise the foreground user. If that is null,
        // only meetings whose context or user id is null match.
        val userId: String? = if (justMe) userComponentContext.getUserId() else UserComponentHelper.getForegroundUserId()
        for (meeting in MeetingManager.instance().getMeetings()) {
            if (meeting !is MeetingSession) {
                continue
            }
            VcLogger.i(TAG, "[forceEndAllMeeting4]", "meeting context: ${meeting.userContext()}, userId: ${meeting.userContext()?.getUserId()}, user Context: ${userComponentContext}, userId: ${userComponentContext.getUserId()}")
            // Ended meetings and meetings of any other user are left untouched.
            if (meeting.isEnded() || meeting.userContext()?.getUserId() != userId) {
                VcLogger.w(TAG, "[forceEndAllMeeting3]", "skip meetingId: ${meeting.getMeetingId()}")
                continue
            }
            if (meeting.isSpecial()) {
                meeting.getCallControl().getElvaLinControl()?.setForce(true)
            }
            // The event is built with a dialog event source and sent to each matching session.
            val message: CallEventBuilder = CallEventBuilder.create()
                    .setStateCode(217)
                    .setEventSource(EventSource.EVENT_DIALOG)
            fillForceEndArgs(message, meeting, justMe)
            meeting.sendCallEvent(message)
            VcLogger.w(TAG, "[forceEndAllMeeting2]", "meetingId: ${meeting.getMeetingId()}")
        }
    }

    /**
     * The flags are raised here and always lowered by SwitchUserCallback on either outcome. The
     * passport call completes through that callback.
     */
    private fun performSwitchUser(context: Context, userId: String, callback: ResultCallback<Boolean>) {
        uninitUserComponent()
        VcServiceManager.getInstance().setUserSwitching(true)
        setSwitchingState(true)
        ApiUtils.getApi(IPassportApi::class.java).switchUser(context, userId, ExternalSwitchReason.Notify, SwitchUserCallback(userId, this, callback))
    }

    /**
     * With a null user id, the uninit and reset run, the user SDK is initialized again, no switch
     * follows, and the callback reports false.
     */
    fun switchUser2(context: Context, callback: ResultCallback<Boolean>) {
        val userId: String? = userComponentContext.getUserId()
        VcLogger.w(TAG, "[switchUser]", "userId: $userId")
        uninitUserComponent()
        resetMeetingFramework()
        userId?.let {
            val meetings = filterMeetingsForOtherUsers(MeetingManager.instance().getMeetings())
            // If no blocking meetings exist, the switch proceeds at once. Otherwise it waits until
            // they end.
            if (meetings.isEmpty()) {
                performSwitchUser(context, it, callback)
            } else {
                setSwitchingState(true)
                // Any listener from an earlier switch is removed so that only one waiter can
                // trigger performSwitchUser.
                meetingListener?.let { listener ->
                    MeetingManager.instance().removeListener(listener)
                }
                meetingListener = object : MeetingSizeListener {
                    override fun onMeetingSizedChanged(meetings: List<MeetingBase>?) {
                        VcLogger.w(TAG, "[onMeetingSizedChanged]", "size: ${meetings?.size}")
                        val filteredMeetings = filterMeetingsForOtherUsers(meetings)
                        // The listener removes itself before switching, so later size changes
                        // cannot start a second switch. Non-empty lists keep it waiting.
                        if (filteredMeetings.isEmpty()) {
                            MeetingManager.instance().removeListener(meetingListener)
                            performSwitchUser(context, it, callback)
                        }
                    }
                }
                MeetingManager.instance().addListener(meetingListener)
                // Called without justMe, this ends the foreground user's meetings, which are the
                // ones the filter counts.
                forceEndAllMeetings()
            }
        }
        if (userId == null) {
            initUserComponent()
            callback.onSuccess(false)
        }
    }

    // Keeps meetings that have no user or belong to the foreground user.
    private fun filterMeetingsForOtherUsers(meetings: List<MeetingBase>?): List<MeetingBase> {
        val userId: String? = UserComponentHelper.getForegroundUserId()
        // A null list yields an empty result, which the callers treat as nothing left to wait for.
        if (meetings == null) {
            return emptyList()
        }
        val meetingsForOtherUsers: MutableList<MeetingBase> = ArrayList<MeetingBase>()
        for (meeting in meetings) {
            val userInfo = meeting.getUserInfo()
            if (userInfo == null || userInfo.getUserId() == userId) {
                meetingsForOtherUsers.add(meeting)
            }
        }
        return meetingsForOtherUsers
    }

    /**
     * Both outcomes clear both switching flags first. Success stops the framework and reports
     * true. Error converts the error for the caller, shows a toast asking for a manual switch, and
     * re-initializes the user SDK that performSwitchUser uninitialized.
     */
    class SwitchUserCallback(private val userId: String, private val manager: UserSwitchManager, private val callback: ResultCallback<Boolean>) : IGetDataCallback<AccountChangeEvent?> {
        override fun onSuccess(result: AccountChangeEvent?) {
            VcLogger.w(TAG, "[switchUser_onSuccess]", "userId: $userId, currentActiveUser: ${result?.currentActiveUser}")
            manager.setSwitchingState(false)
            VcServiceManager.getInstance().setUserSwitching(false)
            manager.stopMeetingFramework()
            callback.onSuccess(true)
        }

        override fun onError(err: ErrorResult) {
            VcLogger.errorInfo(TAG, "[switchUser_onError]", "err: $err")
            manager.setSwitchingState(false)
            VcServiceManager.getInstance().setUserSwitching(false)
            callback.onError(ErrorResultConverter.convert(err))
            ToastUtils.showToast(R.string.View_MV_ManualSwitchYourAccount_Toast)
            manager.initUserComponent()
        }
    }

    companion object {
        private val TAG: String = "UserSwitchManager"
    }
}
