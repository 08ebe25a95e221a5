/*
 * Combines subtitle state queries about sketch mode, follow info and speech recognition with
 * start, stop, visibility and on/off commands; RealtimeSubtitlePresenter answers each member by
 * delegating to its subtitle router.
 */
package com.ss.android.vc.meeting.module.subtitle.realtime.mvp

import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.meeting.module.sketch.SketchUiType

interface RealtimeSubtitleState {
    val isSketchMode: Boolean

    val isSubtitleSupported: Boolean

    val isSubtitleEditable: Boolean

    val followInfo: FollowInfo?

    val sketchUiType: SketchUiType?

    fun isSpeechRecognitionReady(): Boolean
    fun stopSubtitle()
    fun startSubtitle()
    fun setSubtitleVisible(isShow: Boolean)
    fun isInSketch(): Boolean
    val subtitleLineCount: Int

    val isSubtitleRecording: Boolean

    fun isSubtitleStreaming(): Boolean
    fun setSubtitleOn(isOn: Boolean)
}
