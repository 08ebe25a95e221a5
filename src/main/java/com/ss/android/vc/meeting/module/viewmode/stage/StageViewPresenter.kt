/*
 * The stage view's presenter, as the call-me router reaches it: it follows the audio mode.
 */
package com.ss.android.vc.meeting.module.viewmode.stage

interface StageViewPresenter {
    fun setAudioMode(audioMode: Int)
}
