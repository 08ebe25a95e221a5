/*
 * Declares webinar reaction control, covering binding, start, stop and clear, the reaction count
 * and host or live checks. The bind and unbind calls take the same nullable KvUtilsKt object, so
 * callers should pair them.
 */
package com.ss.android.vc.meeting.module.reaction

import com.ss.android.vc.meeting.module.mvp.MeetingMvpView

interface WebinarReactionControl : MeetingMvpView {

    fun bindReactionControl(webinarLiveReactionViewControl: KvUtilsKt?)
    fun unbindReactionControl(webinarLiveReactionViewControl: KvUtilsKt?)
    fun isReactionOpen(): Boolean
    fun startWebinarReaction()
    fun stopWebinarReaction()
    fun clearWebinarReactions()
    fun getWebinarReactionCount(): Int

    fun isWebinarHost(): Boolean
    fun isWebinarLive(): Boolean
    fun isReactionEnabled(): Boolean


}
