/*
 * The webinar-live bottom bar on a pad: the phone bar's buttons and an audio button that opens the
 * pad's audio-route popup under it; a picked row switches the meeting's audio route.
 */
package com.ss.android.vc.meeting.module.bottombar.webinarlive

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import audioselect.AudioSelectAdapter
import audioselect.AudioSelectListeners.AudioSelectClickListener
import com.ss.android.lark.resources.R
import com.ss.android.vc.entity.AudioDevice
import com.ss.android.vc.meeting.module.audio.AudioRouteViewControl
import com.ss.android.vc.meeting.module.audio.AudioType
import com.ss.android.vc.meeting.module.audio.MeetingAudioManager
import com.ss.android.vc.meeting.module.bottombar.BottomBarContract
import com.ss.android.vc.meeting.module.bottombar.pad.AudioSelectPopWindow
import com.ss.android.vc.meeting.module.bottombar.pad.AudioSelectView

class PadWebinarLiveBarView(
    container: ViewGroup,
    activity: Activity?,
    viewControl: WebinarLiveBottomBarViewControl,
    audioRouteViewControl: AudioRouteViewControl?,
    dependency: BottomBarContract.ViewDependency?
) : MobileWebinarLiveBarView(container, activity, viewControl, audioRouteViewControl, dependency) {
    private var audioPopup: AudioSelectView? = null

    /** The audio button, or null before onInit. */
    var audioButton: TextView? = null
        private set

    override fun onInit() {
        super.onInit()
        val button = TextView(container.context)
        button.setText(R.string.vc_bar_audio)
        button.setOnClickListener {
            audioPopup?.dismiss()
            audioPopup = getAudioSelectView()?.apply { show() }
        }
        bar?.addView(button)
        audioButton = button
    }

    override fun dismissPopups() {
        super.dismissPopups()
        audioPopup?.dismiss()
    }

    /** The audio routes, the current one checked, in a popup under the audio button. */
    override fun getAudioSelectView(): AudioSelectView? {
        val a = activity ?: return null
        val anchor = audioButton ?: return null
        val names = a.resources.getStringArray(R.array.vc_audio_routes)
        val current = MeetingAudioManager.getInstance().getType()
        val popup = AudioSelectPopWindow.create(a, viewControl.viewDependency?.getMeetingId(), anchor)
        popup.setData(AudioType.values().map { AudioSelectAdapter.Item(names[it.ordinal], it == current) })
        popup.setItemClickListener(object : AudioSelectClickListener {
            override fun onItemClick(position: Int) = viewControl.switchAudioDevice(AudioDevice(AudioType.values()[position], names[position]))
        })
        return popup
    }
}
