/*
 * Answers about the local user's call-me state in a meeting session: effects on, interpreter,
 * muted. A missing session answers false.
 */
package com.ss.android.vc.meeting.module.callme

import com.ss.android.vc.meeting.framework.manager.MeetingUtil
import meeting.MeetingSession

object CallMeHelper {
    /** An effect (background or beauty) is applied on the session's RTC engine. */
    @JvmStatic
    fun isEffectActive(session: MeetingSession?): Boolean = session?.getByteRtc()?.hasEffects() == true

    @JvmStatic
    fun isInterpreter(session: MeetingSession?): Boolean = session != null && MeetingUtil.isLocalInterpreter(session)

    /** The local microphone is muted on the session's RTC engine. */
    @JvmStatic
    fun isMuted(session: MeetingSession?): Boolean = session?.getByteRtc()?.isMute() == true
}
