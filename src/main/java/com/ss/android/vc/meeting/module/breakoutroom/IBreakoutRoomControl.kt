/*
 * Declares the contract that a breakout-room controller offers the meeting UI. It holds a local
 * join/leave status enum and several callback and listener interfaces that the controller
 * notifies. It also has queries and commands for room state, room lists, the countdown and
 * management messages. Listeners attach through the add/remove pairs, and methods with empty
 * default bodies let implementers override only the events they care about. Because the interface
 * extends MvpView, any implementation is also a view in the MVP layer.
 */
package com.ss.android.vc.meeting.module.breakoutroom

import androidx.lifecycle.MutableLiveData
import breakoutcountdown.BreakoutRoomNameHolder
import com.ss.android.vc.entity.BreakoutRoomUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.bottombar.UnreadCount
import com.ss.android.vc.meeting.module.lobby.pb.VCManageNotify
import com.ss.android.vc.meeting.module.lobby.pb.VCManageResult
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView

/**
 * Implementations act as both the source of breakout-room state and the hub that fans events out
 * to the registered listeners and callbacks.
 */
interface IBreakoutRoomControl : MvpView {

    /**
     * Local phase of the current user's move between rooms. It is separate from
     * VCBreakoutRoomInfo.Status, which the status callback and getBreakoutRoomInfoStatus use.
     */
    enum class  Status {
        UNKNOWN,
        JOINING,
        LEAVING,
        JOINED,
        LEAVED
    }

    /**
     * Carries a single flag that tells the receiver whether the user is going back to the main
     * room.
     */
    interface ReturnToMainCallback {
        fun onReturnToMain(returnToMain: Boolean)
    }

    /**
     * Status changes arrive together with the current countdown holder, so a receiver can update
     * its timer without a separate query. onSuccess and onFailure report the outcome of an
     * operation.
     */
    interface BreakoutRoomStatusCallback {
        fun onStatusChanged(status: VCBreakoutRoomInfo.Status, timeData: BreakoutRoomNameHolder)
        fun onSuccess()
        fun onFailure()
    }

    /**
     * onStateChanged has an empty default body, so implementers must override only
     * enableOnlyPresenterCanAnnotate.
     */
    interface BreakoutRoomStateListener {
        fun onStateChanged(breakoutRoomOpen: Boolean, isHostOrCoHost: Boolean) {}

        fun enableOnlyPresenterCanAnnotate(enable: Boolean)
    }

    /** Receives the breakout room info a fetch asked for; null when there is none. */
    interface BreakoutRoomInfoCallback {
        fun onBreakoutRoomInfo(info: com.ss.android.vc.meeting.module.VCBreakoutRoomInfo?)
    }

    interface BreakoutRoomSwitchListener {
        fun onEnterRoom() {}

        /**
         * Both room ids are nullable, so receivers must handle a missing origin or destination,
         * for example when the swap starts from or ends in no known room.
         */
        fun onRoomSwapStart(originId: String?, dstId: String?)

        fun onRoomSwapEnd(originId: String?, dstId: String?)

        fun onExitRoom() {}
    }

    /**
     * isVisibleToUser and isEnabled let the controller check a view before it pushes content or
     * messages to it.
     */
    interface BreakoutRoomViewListener {
        /**
         * 展示
         */
        fun onViewShown()

        /**
         * 隐藏
         */
        fun onViewHidden()
        fun isVisibleToUser(): Boolean

        /**
         * 销毁
         */
        fun onDismiss()

        /**
         * 更新数据/内容
         */
        fun onContentChanged(content: String)

        fun onLayoutChanged()

        /**
         * 收到新的消息
         */
        fun onMessageReceived(message: UnreadCount)

        /**
         * 请求数据
         */
        fun onRefresh()

        fun isEnabled(): Boolean
    }

    /**
     * Combines the model contract with the view callbacks, so a single object can receive room
     * lifecycle, help request, countdown and room-list events.
     */
    interface BreakoutRoomEventListener : MvpBaseModel, BreakoutRoomViewListener {

        fun onRoomsClosed()

        /**
         * 新的帮助请求
         */
        fun onNeedHelpUpdated(needHelpBreakoutRoomUsers: List<BreakoutRoomUser>, roomInfoList: List<VCBreakoutRoomInfo>)

        /**
         * 倒计时进行中
         */
        fun onCountdownTick(millisUntilFinished: Long)

        fun onCountdownEnd()


        /**
         * 房间列表Visible
         */
        fun onRoomListVisible(show: Boolean)

        /**
         * 房间信息更新
         */
        fun onBreakoutRoomInfoUpdated(breakoutRoomInfo: VCBreakoutRoomInfo)

        /**
         * 房间切换
         */
        fun onRoomChanged(roomId: String, source: String)

        /**
         * Helper分配
         */
        fun onHelperAssigned(helper: BreakoutRoomUser, roomInfoList: List<VCBreakoutRoomInfo>)

        /**
         * 通知开启倒计时
         */
        fun onCountdownStart()

        /**
         * 房间列表显示/隐藏
         */
        fun onShowRoomList(show: Boolean, isTransfer: Boolean)

        /**
         * Delivers the active breakout room id, the full room list and the current orientation in
         * one call, so the receiver can lay out the list right away.
         */
        fun onRoomsReady(breakoutRoomId: String, roomInfoList: List<VCBreakoutRoomInfo>, mobileLandscape: Boolean)

        /**
         * 返回主会场
         */
        fun onBackToMain()
    }

    /**
     * Listener registration comes in matched add/remove pairs. Callers should remove what they add
     * so the controller keeps no stale listeners.
     */
    fun addStateListener(listener: BreakoutRoomStateListener)
    fun removeStateListener(listener: BreakoutRoomStateListener)
    fun addSwitchListener(listener: BreakoutRoomSwitchListener)
    fun removeSwitchListener(listener: BreakoutRoomSwitchListener)
    /**
     * Status callbacks can only be added here, and this interface has no matching remove method.
     */
    fun addStatusCallback(callback: BreakoutRoomStatusCallback)
    /**
     * A null orientation is accepted, so implementations must treat it as unknown or unchanged
     * rather than as portrait.
     */
    fun updateOrientation(mobileLandscape: Boolean?)

    /**
     * 分组会议id
     */
    fun getBreakoutRoomId(): String

    /**
     * 主持人/联席主持人
     */
    fun isHost(): Boolean

    /**
     * Helper
     */
    fun isHelping(): Boolean


    /**
     * 本地用户在分组会议中
     */
    fun isInRoom(): Boolean

    /**
     * 本地用户在主会场
     */
    fun isMainRoom(): Boolean

    /**
     * 当前在切换房间
     */
    fun isRoomSwitching(): Boolean

    /**
     * 分组会议中是否允许录制
     */
    fun isRecordingAllowed(): Boolean

    /**
     * 分组会议正在进行
     */
    fun isBreakoutRoomOn(): Boolean

    /** The breakout rooms are open (the same as being on). */
    fun isBreakoutRoomOpen(): Boolean = isBreakoutRoomOn()

    /**
     * 当前分组会议Status
     */
    fun getBreakoutRoomStatus(): Status?

    fun getBreakoutRoomInfoStatus(): VCBreakoutRoomInfo.Status

    /**
     * 当前分组会议分配方式-自动
     */
    fun isAutoMode(): Boolean

    /**
     * Returns a non-null info object, so callers need no null check even before any room exists.
     */
    fun getBreakoutRoomInfo(): VCBreakoutRoomInfo

    fun setOnlineCount(num: Int)

    /**
     * 分组会议房间数量
     */
    fun getRoomCount(): Int

    /**
     * 分组会议信息列表
     */
    fun getBreakoutRoomInfoList(): List<VCBreakoutRoomInfo>

    /**
     * 全量成员列表
     */
    fun getBreakoutRoomParticipants(): List<Participant>

    /**
     * 分组会议倒计时LiveData
     */
    fun getRoomLiveData(): MutableLiveData<*>

    /**
     * 分组会议倒计时
     */
    fun getCountDownTime(): BreakoutRoomNameHolder

    /**
     * 分组会议倒计时setter
     */
    fun setCountDownTime(timeData: BreakoutRoomNameHolder)

    /**
     * Management notifications and results are pushed in from outside through these two entry
     * points.
     */
    fun onManageNotify(notify: VCManageNotify)

    fun onManageResult(result: VCManageResult)

    /**
     * Takes a nullable id, so the host's room can also be cleared.
     */
    fun setHostRoomId(hostRoomId: String?)

    fun setRoomListVisible(show: Boolean)

    fun showMessage(content: String)

    fun showErrorMessage(content: String)

    /**
     * Ends the breakout session for everyone. leaveBreakoutRoom, in contrast, only moves the local
     * user out.
     */
    fun stopBreakoutRooms()

    fun dismissRoomList()

    /**
     * Lets callers check whether a countdown is active before they start or display one.
     */
    fun isCountdownRunning(): Boolean

    /**
     * 展示「房间列表」
     */
    fun showRoomList(source: String, mobileLandscape: Boolean?)

    /**
     * 退出分组会议
     */
    fun leaveBreakoutRoom()

}
