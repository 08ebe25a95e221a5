/*
 * Builds and drives the prompt shown in place of the meeting content while the local user shares
 * their screen. The layout is inflated on first use, and its margins are tuned to the device
 * orientation. showPrompt reads the meeting's settings subtype and sharing state to decide whether
 * the start-share pair or the stop-share pair is visible. The click listeners forward to the
 * meeting's HostShareScreenControl and record statistics. The companion bindAudioSwitch wires the
 * audio switch so that turning it on first asks for audio permission, and the permission result,
 * not the tap, becomes the stored and displayed state. getPromptView returns null until showPrompt
 * or one of the orientation adjusters has inflated the layout.
 */
package com.ss.android.vc.meeting.module.hostsharescreen

import android.content.res.Configuration
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.larksuite.component.universe_design.udswitch.UDSwitch
import com.ss.android.lark.resources.R
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.DeviceUtils
import com.ss.android.vc.common.utils.DisplayUtils
import com.ss.android.vc.common.utils.OrientationUtils
import com.ss.android.vc.common.utils.ViewUtils
import com.ss.android.vc.common.widget.LineHeightTextView
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatSettings
import com.ss.android.vc.framework.ui.immersed.ImmersedLogger
import com.ss.android.vc.framework.ui.immersed.MeetingOperation
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.android.vc.statistics.event.CallStatistics
import com.ss.android.vc.statistics.event.ShareStatistics
import com.ss.android.vc.statistics.event2.EventTracker
import drawables.BackgroundDrawables
import theme.UiColors
import meeting.MeetingSession
import font.FontUtils

/**
 * 屏幕共享 stub View 控制类
 */
class HostShareScreenViewControl(rootView: View?) {

    private val tag = "HostShareScreenViewControl_HostShareScreenStub"
    /**
     * Only its context is read: it is used to inflate the prompt and to find the activity for the
     * orientation check.
     */
    private var shareScreenContainer: View? = rootView
    /**
     * Its nullness is the guard that makes initIfNotInflated inflate the layout and look up the
     * child views only once.
     */
    private var promptView: View? = null
    private var topPlaceholder: View? = null   // 占位 view 随屏幕方向进行调整
    private var bottomPlaceholder: View? = null   // 占位 view 随屏幕方向进行调整
    private var stopShareButton: TextView? = null   // 停止共享按钮
    private var startShareButton: TextView? = null   // 询问主持人是否赋权的按钮
    private var stopShareText: LineHeightTextView? = null   // 停止共享 文案描述
    private var notShareText: LineHeightTextView? = null   // 没有共享 文案描述
    private var audioShareLayout: View? = null
    private var audioShareSwitch: UDSwitch? = null

    fun getPromptView(): View? {
        return promptView
    }

    fun getTag(): String {
        return tag
    }

    /**
     * Callers can invoke this freely: after the first successful inflation it returns at once,
     * keeping the cached child views.
     */
    private fun initIfNotInflated() {
        if (promptView != null) return
        // Inflated with no parent and not attached, so whoever calls getPromptView decides where
        // the view goes.
        promptView = VCLayoutInflater.from(shareScreenContainer?.context)
                .inflate(R.layout.vc_mobile_share_screen_prompt_layout, null, false)
        promptView?.setBackgroundColor(UiColors.backgroundColor())

        topPlaceholder = promptView?.findViewById(R.id.top_placeholder)
        bottomPlaceholder = promptView?.findViewById(R.id.bottom_placeholder)

        stopShareButton = promptView?.findViewById(R.id.tv_stop_share)
        stopShareButton?.background = BackgroundDrawables.stopShareBackground()
        stopShareText = promptView?.findViewById(R.id.lt_stop_text)

        audioShareLayout = promptView?.findViewById(R.id.audio_share_layout)
        audioShareSwitch = promptView?.findViewById(R.id.audio_share_switch)

        startShareButton = promptView?.findViewById(R.id.tv_start_share)
        startShareButton?.background = BackgroundDrawables.startShareBackground()
        notShareText = promptView?.findViewById(R.id.lt_not_share_text)

        // A listener that only logs makes the whole prompt clickable, so taps on its blank area
        // are consumed rather than passed to views beneath it.
        promptView?.setOnClickListener(View.OnClickListener {
            ImmersedLogger.onOperation(MeetingOperation.Blank, "$tag,initIfNotInflated,shareScreenContainer,onClick")
        })

        // 字体样式设置
        shareScreenContainer?.context?.let { context ->
            stopShareText?.setTypeface(FontUtils.getTypeface(context, 1))
            notShareText?.setTypeface(FontUtils.getTypeface(context, 1))
        }
    }

    /**
     * 横屏处理
     */
    fun adjustForLandscape() {
        initIfNotInflated()
        VcLogger.w(tag, "[adjustForLandscape]", "adjust layoutparams")
        adjustLayoutParams(true)
    }

    /**
     * 竖屏处理
     */
    fun adjustForPortrait() {
        initIfNotInflated()
        VcLogger.w(tag, "[adjustForPortrait]", "adjust layoutparams")
        adjustLayoutParams(false)
    }

    /**
     * 根据方向处理
     */
    fun adjustForOrientation() {
        // Tablets skip this entirely and keep the layout's default margins. On phones, the
        // activity found through the container's context decides between landscape and portrait.
        if (!DeviceUtils.isPad()) {
            if (OrientationUtils.isLandscape(DisplayUtils.getActivity(shareScreenContainer?.context))) {
                adjustForLandscape()
            } else {
                adjustForPortrait()
            }
        }
    }

    /**
     * 调整各 view 布局
     */
    private fun adjustLayoutParams(landscape: Boolean) {
        // 调整占位 View
        (topPlaceholder?.layoutParams as LinearLayout.LayoutParams).apply {
            // Both placeholders get weight 1 in either orientation, so any spare space is split
            // equally between them.
            weight = 1f
            // The params are assigned back so the view picks up the changed weight and lays out
            // again.
            topPlaceholder?.layoutParams = this
        }
        (bottomPlaceholder?.layoutParams as LinearLayout.LayoutParams).apply {
            weight = 1f
            bottomPlaceholder?.layoutParams = this
        }
        // 调整提示VC投屏 View
        (stopShareButton?.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Only the top margin differs by orientation: 36 dp in landscape and 68 dp in
            // portrait, each passed through dp2px. The start button below uses the same values.
            topMargin = DisplayUtils.dp2px(if (landscape) 36 else 68)
            stopShareButton?.layoutParams = this
        }
        (startShareButton?.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = DisplayUtils.dp2px(if (landscape) 36 else 68)
            startShareButton?.layoutParams = this
        }
        // 调整音频共享布局
        (audioShareLayout?.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The audio row goes the other way, with 32 in landscape and 20 in portrait.
            topMargin = DisplayUtils.dp2px(if (landscape) 32 else 20)
            audioShareLayout?.layoutParams = this
        }
    }

    /**
     * Tablets are only inflated here, while phones also get orientation margins. With a meeting
     * that has settings, the start pair shows only for the SCREEN_SHARE subtype with no share in
     * progress, and the stop pair gets the opposite visibility. Exactly one pair is therefore
     * visible. With a null meeting or null settings, visibility and listeners are left as they
     * were.
     */
    fun showPrompt(meeting: MeetingSession?) {
        VcLogger.w(tag, "[visible]", promptView.toString())

        if (DeviceUtils.isPad()) {
            initIfNotInflated()
        } else {
            adjustForOrientation()
        }

        promptView?.let { ViewUtils.disableFocus(it) }

        meeting?.getVideoChat()?.videoChatSettings?.let {
            // For example, subtype SCREEN_SHARE with isSharing() false gives true: the start
            // button and the not-sharing text show and the stop views hide. Any other subtype, or
            // an active share, gives false.
            val startShareViewVisible = it.subType.number == VideoChatSettings.SubType.SCREEN_SHARE.number &&
                    !meeting.getHostShareScreenControl().isSharing()
            setStartShareVisible(meeting, startShareViewVisible)
            updateStopShareViews(meeting, !startShareViewVisible)

            // 音频共享开关
            bindAudioSwitch(tag, meeting, audioShareLayout, audioShareSwitch,
                    ::syncShareAudio)
        }
    }

    fun onConfigurationChanged(newConfig: Configuration?) {

    }

    /**
     * Passed to bindAudioSwitch as the setter. It stores the decision on the control and mirrors
     * it on the switch, so a refused permission flips a checked switch back off.
     */
    private fun syncShareAudio(control: HostShareScreenControl, needShareAudio: Boolean) {
        control.setShareAudioEnabled(needShareAudio)
        audioShareSwitch?.isChecked = needShareAudio
    }

    /**
     * 控制【询问主持并共享】按钮和【没有共享】文字描述的显示
     */
    private fun setStartShareVisible(meeting: MeetingSession?, visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        notShareText?.visibility = visibility
        startShareButton?.let {
            it.visibility = visibility
            // A new listener is bound on every call, so it always carries the meeting from the
            // latest showPrompt.
            it.setOnClickListener(StartShareClickListener(meeting))
        }
    }

    /**
     * 控制【停止投屏】按钮和【正在投屏到VC】文字描述的显示
     */
    private fun updateStopShareViews(meeting: MeetingSession?, visible: Boolean) {
        // Uses the same subtype test as showPrompt, but only to choose wording: mirroring strings
        // for SCREEN_SHARE and generic strings otherwise. A null meeting compares unequal and gets
        // the generic strings.
        val isMirroring = meeting?.getVideoChat()?.videoChatSettings?.subType?.number ==
                VideoChatSettings.SubType.SCREEN_SHARE.number
        val visibility = if (visible) View.VISIBLE else View.GONE
        stopShareText?.visibility = visibility
        stopShareText?.setText(if (isMirroring) R.string.View_M_NowSharingToastMirroring else R.string.View_M_NowSharingToast)
        stopShareButton?.let {
            it.setText(if (isMirroring) R.string.View_VM_StopSharingMirroring else R.string.View_VM_StopSharing)
            it.visibility = visibility
            it.setOnClickListener(StopShareClickListener(meeting))
        }
    }

    /**
     * Keeps the meeting captured when bound, and a null meeting makes the click do nothing. It
     * confirms the share on the control first, then tracks the click for CALL or MEET types only.
     */
    private class StartShareClickListener(private val meeting: MeetingSession?) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentMeeting = meeting ?: return
            currentMeeting.getHostShareScreenControl().confirmStartShare()

            val type = currentMeeting.type
            if (type == VideoChat.Type.CALL) {
                CallStatistics.trackStartShareClick(currentMeeting.getVideoChat())
            } else if (type == VideoChat.Type.MEET) {
                ShareStatistics.trackStartShareClick(currentMeeting.getVideoChat())
            }
        }
    }

    private class StopShareClickListener(private val meeting: MeetingSession?) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentMeeting = meeting ?: return
            val subType = currentMeeting.getVideoChat()?.videoChatSettings?.subType
            // For SCREEN_SHARE the click only refreshes the top bar layout and does not call
            // stopScreenShare. Every other subtype stops the share through the control.
            if (subType == VideoChatSettings.SubType.SCREEN_SHARE) {
                currentMeeting.getMeetingControl().getTopBarControl()?.refreshLayout()
            } else {
                val shareScreenControl = currentMeeting.getHostShareScreenControl()
                shareScreenControl?.stopScreenShare()
            }

            val type = currentMeeting.type
            if (type == VideoChat.Type.CALL) {
                CallStatistics.trackStopShareClick(currentMeeting.getVideoChat())
            } else if (type == VideoChat.Type.MEET) {
                ShareStatistics.trackStopShareClick(currentMeeting.getVideoChat())
            }

            // Recorded for every meeting type, unlike the two statistics calls above.
            EventTracker.getInstance().trackClick(currentMeeting, "stop_share_screen")
        }
    }

    companion object {

        /**
         * Kept in the companion so other prompts can bind an audio switch with their own setter.
         * When audio sharing is unsupported the row is hidden, but the listener is still attached.
         * The initial state comes from the control and is false when there is no meeting or
         * control. It is set after the listener, so a change here, such as restoring true, passes
         * through the listener and requests permission again.
         */
        fun bindAudioSwitch(tag: String, meeting: MeetingSession?, audioLayout: View?, audioSwitch: UDSwitch?,
                            setNeedShareAudio: (control: HostShareScreenControl, needShareAudio: Boolean) -> Unit) {
            val shareAudioEnabled = AudioShareSupport.isSupported()
            audioLayout?.visibility = if (shareAudioEnabled) View.VISIBLE else View.GONE
            audioSwitch?.setOnCheckedChangeListener(AudioSwitchListener(tag, meeting,
                    setNeedShareAudio, shareAudioEnabled))
            audioSwitch?.isChecked = meeting?.getHostShareScreenControl()?.getShareAudioEnabled() ?: false
        }

        /**
         * Does nothing without a meeting or a control. Checking the switch asks for audio
         * permission, while unchecking stops capture at once and stores false.
         */
        private class AudioSwitchListener(private val tag: String, private val meeting: MeetingSession?,
                                          private val setNeedShareAudio: (control: HostShareScreenControl, needShareAudio: Boolean) -> Unit,
                                          private val shareAudioEnabled: Boolean) :
                CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                VcLogger.w(tag, "[audioSwitch]", "isChecked=$isChecked")
                meeting ?: return
                meeting.getHostShareScreenControl()?.let {
                    val setNeedShareAudioFunc = setNeedShareAudio
                    val openedShareAudio = shareAudioEnabled
                    if (isChecked) {
                        // Statistics are recorded only when permission is granted and audio
                        // sharing is supported. The setter then receives the grant result whatever
                        // it is, so a denial stores false.
                        it.requestAudioPermission { granted ->
                            if (granted && openedShareAudio) {
                                ShareStatistics.trackShareAudio(meeting.getVideoChat(), isChecked)
                            }
                            setNeedShareAudioFunc(it, granted)
                        }
                    } else {
                        it.stopAudioCapture()
                        setNeedShareAudioFunc(it, false)
                    }
                }
            }
        }
    }
}
