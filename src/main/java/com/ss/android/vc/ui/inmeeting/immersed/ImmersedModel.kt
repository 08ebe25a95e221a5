/*
 * Model contract for immersive mode; its callback is how the model asks for microphone permission,
 * busy state and SDK presence.
 */
package com.ss.android.vc.ui.inmeeting.immersed

import com.ss.android.vc.mvpBase.BaseView
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView

/**
 * 沉浸模式的Model对象
 */
interface ImmersedModel : BaseView {
    interface ImmersedModelCallback : MeetingMvpView {
        /**
         * Every query returns a nullable Boolean, so callers must handle null.
         */
        fun getIsMicPermissionGranted() : Boolean?

        fun noSdk() : Boolean?

        fun isBusy() : Boolean?

        fun getRoomsMicEnable() : Boolean?
    }
}
