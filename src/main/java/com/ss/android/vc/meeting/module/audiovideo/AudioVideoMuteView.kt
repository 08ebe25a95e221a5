/*
 * Joins the base model contract with AudioVideoEventListener, adding updateMute.
 */
package com.ss.android.vc.meeting.module.audiovideo

import com.ss.android.vc.mvpBase.MvpBaseModel

interface AudioVideoMuteView : MvpBaseModel, AudioVideoEventListener {
    fun updateMute(mute: Boolean)
}
