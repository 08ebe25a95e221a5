/*
 * Drives microphone and camera permission prompts and a muted hint toast for the meeting screen,
 * acting only when the host is a MultiMeetingViewHost or SingleMeetingViewHost. On start,
 * showPermissionRequestDialogOnStart requests permissions if the user enters with audio and video
 * unmuted. Each result goes through changeAudioOnPermissionGranted or
 * changeCameraOnPermissionGranted to set the mute state. On resume, showMutedNoTalkToast may show
 * a toast. All state is read from and written to viewDependency through safe calls, so with no
 * dependency attached every check fails and nothing is shown.
 */
package com.ss.android.vc.meeting.module.audiovideo

import android.view.ViewGroup
import com.ss.android.lark.saxdz51.R
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.permission.EasyPermissions
import com.ss.android.vc.common.utils.DisplayUtils
import com.ss.android.vc.common.utils.PermissionUtils
import com.ss.android.vc.common.utils.ToastUtils
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.multi.MultiMeetingViewHost
import com.ss.android.vc.meeting.module.multi.SingleMeetingViewHost
import com.ss.android.vc.meeting.module.mvp.MeetingView
import com.ss.android.vc.meeting.utils.MicSpeakerUtils
import permission.PermissionCallback
import meetinghost.MeetingViewHost

class AudioVideoViewControl constructor(container: ViewGroup, meetingViewHost: MeetingViewHost) :
    MeetingView<AudioVideoViewDependency>(container, meetingViewHost), AudioVideoLifecycle {

    override fun onPresenterCreate() {
        // no-op
    }

    override fun onResume() {
        super.onResume()
        // The dependency is told about the resume before the toast check reads its state.
        viewDependency?.onViewResume()
        if (meetingViewHost is MultiMeetingViewHost || meetingViewHost is SingleMeetingViewHost) {
            showMutedNoTalkToast()
        }
    }

    override fun onStart() {
        super.onStart()
        if (meetingViewHost is MultiMeetingViewHost || meetingViewHost is SingleMeetingViewHost) {
            showPermissionRequestDialogOnStart()
        }
    }

    /**
     * If the permission was already held before the request, returns without touching state.
     * Otherwise it reports the result as audio and not host-requested. It then unmutes only when
     * granted is true and isAudioDenied is false; for example, granted=true with
     * isAudioDenied=true still leaves audio muted.
     */
    private fun changeAudioOnPermissionGranted(granted: Boolean, isAudioDenied: Boolean, hasAudioBefore: Boolean) {
        VcLogger.w(
            TAG,
            "[changeAudioOnPermissionGranted1]",
            "granted=$granted, isAudioDenied=$isAudioDenied, hasAudioBefore=$hasAudioBefore"
        )
        // 原先已有权限则不处理
        if (hasAudioBefore) {
            return
        }
        viewDependency?.onPermissionResult(granted, false, true)
        if (!isAudioDenied && granted) {
            viewDependency?.setAudioMute(false, false)
        } else {
            viewDependency?.setAudioMute(true, false)
        }
    }

    /**
     * Camera counterpart of changeAudioOnPermissionGranted: it reports the result with isAudio
     * false and sets camera mute by the same rule.
     */
    private fun changeCameraOnPermissionGranted(granted: Boolean, isCameraDenied: Boolean, hasCameraBefore: Boolean) {
        VcLogger.w(
            TAG,
            "[changeCameraOnPermissionGranted]",
            "granted=$granted, isCameraDenied=$isCameraDenied, hasCameraBefore=$hasCameraBefore"
        )
        // 原先已有权限则不处理
        if (hasCameraBefore) {
            return
        }
        viewDependency?.onPermissionResult(granted, false, false)
        if (!isCameraDenied && granted) {
            viewDependency?.setCameraMute(false, false)
        } else {
            viewDependency?.setCameraMute(true, false)
        }
    }

    /**
     * Writes the camera flag on the local participant, then refreshes its grid tile and the mute
     * status; with no local participant nothing happens.
     */
    fun updateCameraMuteState(mute: Boolean) {
        val local: Participant? = viewDependency?.getLocalParticipant()
        local?.let {
            local?.getParticipantSettings()?.setCameraMuted(mute)
            viewDependency?.updateParticipantGrid(local.rtcJoinId)
            viewDependency?.updateMuteStatus(mute)
        }
    }

    fun showMutedNoTalkToast() {
        // Shows the toast only when all of these hold: audio is ready, isVideoPermissionGranted is
        // false, MicSpeakerUtils reports no use, and audio mute is not locked. A null dependency
        // fails the check.
        if (!(viewDependency?.isAudioReady() == true && viewDependency?.isVideoPermissionGranted() == false && !MicSpeakerUtils.isInUse() && viewDependency?.isAudioMuteLocked() == false)) {
            return
        }
        viewDependency?.setMutedNoTalkShown(true)
        ToastUtils.showToast(DisplayUtils.getString(R.string.View_MV_MutedNoTalk_Toast))
    }

    /**
     * 如果一进来是非静音的话，则检测权限，然后弹窗
     */
    fun showPermissionRequestDialogOnStart() {
        // Runs only when audio and video mute are both reported false and mute is not locked; a
        // null from either mute getter skips the prompt.
        if (viewDependency?.getAudioMuted() == false && viewDependency?.getVideoMuted() == false && viewDependency?.isAudioMuteLocked() == false) {
            VcLogger.w(TAG, "[shownPermissionRequestDialogWhenStart]", "need show permission request automatically")
            // These four values are captured before any request, so the result handlers compare
            // against the state as it was when the prompt began.
            val isAudioDenied: Boolean = EasyPermissions.C(activity, "android.permission.RECORD_AUDIO")
            val isCameraDenied: Boolean = EasyPermissions.C(activity, "android.permission.CAMERA")
            val hasAudioPermission: Boolean = PermissionUtils.hasAudioPermission(activity)
            val hasCameraPermission: Boolean = PermissionUtils.hasCameraPermission(activity)
            VcLogger.w(
                TAG,
                "[shownPermissionRequestDialogWhenStart]",
                "isAudioDenied: " + isAudioDenied + ", " + "isCameraDenied: " + isCameraDenied + ", " + "hasAudioPermission: " + hasAudioPermission + ", " + "hasCameraPermission: " + hasCameraPermission
            )

            // When audio permission is not granted and the host has not muted audio, the camera
            // request is chained inside the audio callback. Otherwise only the camera is requested,
            // and audio is not asked for here.
            if (viewDependency?.isAudioPermissionGranted() != true && viewDependency?.getAudioMuteByHost() != true) {
                // 音频授权结果返回后再申请摄像头权限
                PermissionUtils.requestAudioPermission(
                    activity,
                    "LARK-PSDA-VC_InMeetingFragment_onStart_audio",
                    object : PermissionCallback {
                        override fun onResult(granted: Boolean) {
                            changeAudioOnPermissionGranted(granted, isAudioDenied, hasAudioPermission)
                            PermissionUtils.requestCameraPermission(
                                activity,
                                "LARK-PSDA-VC_InMeetingFragment_onStart_video",
                                object : PermissionCallback {
                                    override fun onResult(granted: Boolean) {
                                        changeCameraOnPermissionGranted(
                                            granted,
                                            isCameraDenied,
                                            hasCameraPermission
                                        )
                                    }
                                })
                        }
                    })
            } else {
                PermissionUtils.requestCameraPermission(
                    activity,
                    "LARK-PSDA-VC_InMeetingFragment_onStart_video",
                    object : PermissionCallback {
                        override fun onResult(granted: Boolean) {
                            changeCameraOnPermissionGranted(granted, isCameraDenied, hasCameraPermission)
                        }
                    })
            }
            // The flag is set right after issuing the requests, before any result arrives.
            viewDependency?.setPermissionDialogShown(true)
        }
    }

    companion object {
        private const val TAG = "AudioVideoViewControl"
    }
}
