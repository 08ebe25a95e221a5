/*
 * Base of a floating meeting overlay: inflates its layout, lets the subclass bind its views, and
 * holds the room/audio state the overlay draws from.
 */
package com.ss.android.vc.ui.inmeeting.immersed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.module.callme.CallMeAudioMode

abstract class BaseImmersedView(context: Context) : FrameLayout(context) {

    interface DownClickListener {
        fun onDownClick()
    }

    abstract val layoutResId: Int

    open val customTranslationY: Float = 0f

    /** False while a room has the microphone switched off. */
    protected var shouldShowAudio = true
        private set

    var isImmersedShown = false
        private set

    init {
        LayoutInflater.from(context).inflate(layoutResId, this, true)
        initViews()
    }

    abstract fun initViews()

    open fun getView(): View = this

    open fun onLayoutImmersed(immersedComposer: ImmersedComposer) {}

    open fun onRoomStateChanged(@CallMeAudioMode mode: Int, roomRtcJoinId: String?, roomsMicEnable: Boolean?, roomsMicMute: Boolean?) {
        shouldShowAudio = roomsMicEnable != false
    }

    open fun onImmersedShown() {
        isImmersedShown = true
    }

    open fun unregisterListeners() {
        isImmersedShown = false
    }

    open fun onDownVisibilityChanged(show: Boolean) {}

    abstract fun setDownClickListener(l: DownClickListener?)
}
