/*
 * Lets transcription code reach other meeting controls from one place, and each method forwards a
 * single call. Some methods go through properties of the root control and others find a control
 * registered on the root view control. Every lookup is null-safe: a missing peer makes a command
 * do nothing and makes a query return false.
 */
package com.ss.android.vc.meeting.module.transcribe.status

import android.app.Activity
import bottomtip.BottomTipView
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarView2
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import com.ss.android.vc.meeting.module.transcribe.content.TranscribeContentRouter
import speech.SpeechService

class TranscribeStatusControl(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) :
    BaseMvpRouter(rootControl, rootViewControl) {

    fun isTranscribeShowing(): Boolean {
        // False when no transcribe content control is attached, so callers need no separate null
        // check.
        return rootControl.transcribeContentControl?.isShowing() ?: false
    }

    fun hideTranscribe() {
        rootViewControl.findControl(BottomTipView::class.java)?.hide()
    }

    fun refreshTranscribeContent() {
        rootViewControl.findControl(TranscribeContentRouter::class.java, true)?.refresh()
    }

    fun isInBreakoutRoom(): Boolean {
        // Reports whether the local user is in a breakout room, and false when the breakout room
        // control is absent.
        return rootControl.breakoutRoomControl?.isInRoom() ?: false
    }

    fun resetTranscribeContent() {
        rootViewControl.findControl(TranscribeContentRouter::class.java, true)?.reset()
    }

    fun stopTranscribing() {
        rootViewControl.findControl(SpeechService::class.java, true)?.stop()
    }

    fun showBottomBarTranscribe() {
        // Only asks the bottom bar to hide its host controls; nothing is made visible here.
        rootViewControl.findControl(BottomBarView2::class.java, true)?.hideHostControls()
    }

    fun setTranscribing(transcribing: Boolean) {
        rootViewControl.findControl(BottomBarView2::class.java, true)?.setTranscribing(transcribing)
    }

    fun showFloatingWindow(activity: Activity, delay: Long) {
        rootControl.floatingWindowControl?.show(activity, delay)
    }

    fun muteAudio(isAudioMute: Boolean, requestByHost: Boolean, autoMute: Boolean) {
        // needToast is always true on this path, so every mute change made through it asks for a
        // toast; the other three flags pass through unchanged.
        rootControl.audioVideoView?.changeAudioMuteByUserClick(isAudioMute, requestByHost, autoMute, needToast = true)
    }
}
