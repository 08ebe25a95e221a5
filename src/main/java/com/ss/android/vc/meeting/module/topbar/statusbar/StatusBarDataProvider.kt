/*
 * Reads status bar state from the modules held by the meeting root control, mostly the count-down
 * module, and writes the meeting duration back to two places. Each getter reads a live value on
 * every call instead of caching it.
 */
package com.ss.android.vc.meeting.module.topbar.statusbar

import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.mvp.BaseMeetingModule

/**
 * 负责提供StatusBar需要的状态数据
 */
class StatusBarDataProvider(rootControl: MeetingRootControl) : BaseMeetingModule(rootControl) {

    fun getMeetingDuration(): Long? {
        return rootControl.countDownModule.meetingDuration
    }

    /**
     * Returns null when no interpretation view is attached, as well as when its sourceLanguage is
     * null.
     */
    fun getLanguageType(): LanguageType? {
        return rootControl.interpretationView?.sourceLanguage
    }

    /**
     * Comparing with == true turns a missing breakoutRoomControl into false. The result is true
     * only when the control exists and isRoomSwitching is true.
     */
    fun isBreakoutRoomActive(): Boolean {
        return rootControl.breakoutRoomControl?.isRoomSwitching() == true
    }

    fun getShowFlag(): Boolean? {
        return rootControl.countDownModule.showFlag
    }

    fun getParticipantFlag(): Boolean? {
        return rootControl.countDownModule.participantFlag
    }

    fun getMinutesFlag(): Boolean? {
        return rootControl.countDownModule.minutesFlag
    }

    /**
     * A null duration reaches the count-down module unchanged but becomes 0L for the duration
     * control. For example, setMeetingDuration(null) sends null to one and 0 to the other.
     */
    fun setMeetingDuration(duration: Long?) {
        rootControl.countDownModule?.updateDuration(duration)
        rootControl.durationControl?.setMeetingDuration(duration ?: 0L)
    }
}
