/*
 * Acts as the meeting bottom bar's controller, sitting between the presenter held in
 * viewDependency and the current MeetingBottomBar view. Most calls are forwarded to
 * getCurrentView() and are dropped when there is no view. Two delegating objects adapt
 * viewDependency into the dependency interfaces that AudioRouteViewControl and the labs dialog
 * expect. The lifecycle sets the order: onPresenterCreate reads the webinar role and runs init,
 * which builds the audio route control before setupView. onStart pushes the meeting status into
 * the view, and onDestroy releases the audio route control and the views. Registered
 * BottomBarStateListeners are told about role and mic-permission changes.
 */
package com.ss.android.vc.meeting.module.bottombar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.saxdz51.R
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.DeviceUtils
import com.ss.android.vc.common.utils.DisplayUtils
import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.common.utils.ToastUtils
import com.ss.android.vc.entity.AudioDevice
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.lark.guidetips.VideoChatGuideConstants
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog
import com.ss.android.vc.meeting.framework.meeting.ByteRtc
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.model.MeetingStatus
import com.ss.android.vc.meeting.module.audio.AudioRouteViewControl
import com.ss.android.vc.meeting.module.audio.AudioType
import com.ss.android.vc.meeting.module.audio.MeetingAudioManager
import com.ss.android.vc.meeting.module.bottombar.base.MeetingBottomBar
import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem
import com.ss.android.vc.meeting.module.meetingdialog.labs.LabsDependency
import com.ss.android.vc.meeting.module.meetingdialog.labs.LabsDialogFactory
import com.ss.android.vc.meeting.module.meetingdialog.labs.LabsPadDialog
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantManageDialog
import com.ss.android.vc.meeting.module.meetingdialog.sip.SipDialogDependency
import com.ss.android.vc.meeting.module.meetingdialog.sip.SipDialogFactory
import com.ss.android.vc.meeting.utils.MicSpeakerUtils
import com.ss.android.vc.statistics.event.MeetingEventRepo
import com.ss.android.vc.statistics.event.ViewControlEvent
import com.ss.android.vc.ui.inmeeting.immersed.ImmersedModeListener
import confirmdialog.ConfirmDialog
import confirmdialog.ConfirmDialogFactory
import contentchange.ContentChangeListener
import contentconfig.ContentConfig
import functionitem.FunctionItemClickListener
import meetinghost.MeetingViewHost
import meetingobserver.MeetingObservable
import moredialog.ViewModelFactory
import settingsdialog.SettingsDialogDependency
import settingsdialog.SettingsDialogFactory
import viewcontrol.BaseViewControl

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Implements many callback interfaces, but nearly all of them null-safely forward to the current
 * view, so a call made before a view exists or after it is gone has no effect.
 */
abstract class BaseBottomBarViewControl(container: ViewGroup, meetingViewHost: MeetingViewHost) : BaseViewControl<MeetingBottomBar, BottomBarView.BottomBarPresenter>(container, meetingViewHost), FunctionItemClickListener, MeetingObservable, AudioRouteViewControl.ViewListener, ImmersedModeListener, BottomBarView, ContentChangeListener {
    /**
     * Set from viewDependency in onPresenterCreate and again by setMeetingRole; subclasses read it
     * through isWebinarAttendeeRole.
     */
    private var isWebinarAttendee = false
    /**
     * Null until init runs; released in onDestroy.
     */
    private var audioRouteViewControl: AudioRouteViewControl? = null
    /**
     * Holds the dialog last created by showLabsDialog; onDisplayChanged dismisses and clears it,
     * so the next showLabsDialog builds a fresh one.
     */
    private var labsDialog: BaseMeetingDialog? = null
    private var unreadCount: UnreadCount? = null
    /**
     * These nullable caches stay null until their setter runs; only hasNotify and startTime are
     * read back, through protected getters.
     */
    private var hasNotify: Boolean? = null
    private var startTime: Long? = null
    private var isHandsUp: Boolean? = null
    private var isSharing: Boolean? = null
    private var isMuted: Boolean? = null
    private var isForbidden: Boolean? = null
    private var isMobileBusy: Boolean? = null
    private var mode: Int? = null
    private var isMute: Boolean? = null
    /**
     * A copy-on-write list lets a listener add or remove itself while the for loops below iterate,
     * because each loop walks a snapshot.
     */
    private var listeners: MutableList<BottomBarStateListener> = CopyOnWriteArrayList<BottomBarStateListener>()
    /**
     * Forwards every query to viewDependency; when it is null, Boolean queries answer false and
     * nullable ones answer null.
     */
    private val audioRouteCallback = object : AudioRouteViewControl.Dependency {
        override fun isSpeakerOn(): Boolean {
            return viewDependency?.isSpeakerOn() ?: false
        }

        override fun getAudioRoute(): Int? {
            return viewDependency?.getAudioRoute()
        }

        override fun getMeetingStatus(): MeetingStatus? {
            return viewDependency?.getMeetingStatus()
        }

        override fun isRoomsConnected(): Boolean {
            return viewDependency?.isRoomsConnected() ?: false
        }

        override fun getMeetingId(): String? {
            return viewDependency?.getMeetingId()
        }

        override fun isOnTheCall(): Boolean {
            return viewDependency?.isOnTheCall() ?: false
        }

        override fun getMeetingNumber(): String? {
            return viewDependency?.getMeetingNumber()
        }

        override fun getByteRtc(): ByteRtc? {
            return viewDependency?.getByteRtc()
        }

        // The audio route side asks for a join id, which is served from the RTC join id.
        override fun getJoinId(): String? {
            return viewDependency?.getRtcJoinId()
        }
    }
    /**
     * Gives the labs dialog access to preview, rendering and effects by forwarding to
     * viewDependency; void calls are dropped when it is null.
     */
    private val labsCallback = object : LabsDependency {
        override fun updateEffectToken(tokenStr: String) {
            viewDependency?.updateEffectToken(tokenStr)
        }

        override fun startPreview() {
            viewDependency?.startPreview()

        }

        override fun isLocalVideoMuted(): Boolean {
            // With no dependency the local video is reported as muted rather than live.
            return viewDependency?.isLocalVideoMuted() ?: true
        }

        override fun getParticipantRole(): ParticipantRole? {
            return viewDependency?.getParticipantRole()
        }

        override fun setMirrorSwitchOn(isMirrorSwitchOn: Boolean) {
            viewDependency?.setMirrorSwitchOn(isMirrorSwitchOn)

        }

        override fun applyEffect(resPath: String?, resId: String?, panel: String?, category: String?, tagNums: Int, params: IntArray?, tags: Array<String>?, effectType: Int, contextId: String?) {
            viewDependency?.applyEffect(resPath, resId, panel, category, tagNums, params, tags, effectType, contextId)

        }

        override fun getMeetingStatus(): MeetingStatus? {
            return viewDependency?.getMeetingStatus()
        }

        override fun cancelEffect(panel: String?) {
            viewDependency?.cancelEffect(panel)

        }

        override fun createRenderView(useSurface: Boolean): View? {
            return viewDependency?.createRenderView(useSurface)
        }

        override fun getMeetingSource(): VideoChat.MeetingSource? {
            return viewDependency?.getMeetingSource()
        }

        override fun isRoomsConnected(): Boolean {
            return viewDependency?.isRoomsConnected() ?: false
        }

        override fun enableBackgroundBlur(enabled: Boolean) {
            viewDependency?.enableBackgroundBlur(enabled)

        }

        override fun getCreatingId(): String? {
            return viewDependency?.getCreatingId()
        }

        override fun getEventRepo(): MeetingEventRepo? {
            return viewDependency?.getEventRepo()
        }

        override fun getVideoChat(): VideoChat? {
            return viewDependency?.getVideoChat()

        }

        override fun setBackgroundImage(name: String?) {
            viewDependency?.setBackgroundImage(name)
        }

        override fun stopPreview() {
            viewDependency?.stopPreview()

        }

        override fun unbindRenderView(view: View) {
            viewDependency?.unbindRenderView(view)

        }

        override fun bindRenderView(view: View) {
            viewDependency?.bindRenderView(view)

        }

        override fun getUserId(): String? {
            return viewDependency?.getUserId()
        }

    }

    /**
     * Order matters: the audio route control exists before setupView, and the telephone check runs
     * last, once the view is set up. Called from onPresenterCreate.
     */
    open fun init() {
        initAudioRouteViewControl()
        super.setupView()
        checkTelephoneOnCreate()
    }

    /**
     * Mutes mic and camera at creation only when the user is in a phone call that has not yet been
     * handled.
     */
    private fun checkTelephoneOnCreate() {
        // Proceeds only on an explicit true; a null dependency or a null answer skips the check.
        if (viewDependency?.isInPhoneCall() != true) {
            return
        }
        val bottomBarPresenter = viewDependency
        // "!= false" returns on both true and null, so only an explicit false ("not handled yet")
        // reaches the muting below.
        if (bottomBarPresenter?.hasHandledTelephone() != false) {
            return
        }
        VcLogger.w(TAG, "[checkTelephoneOnCreate]", "mute mic and video")
        viewDependency?.muteMic(true,
                false, true)
        viewDependency?.muteCamera(true, false)
    }

    private fun initAudioRouteViewControl() {
        // Passes this as the ViewListener, so the audio route panel reports back through the
        // overrides in this class, such as switchAudioDevice.
        audioRouteViewControl = AudioRouteViewControl(audioRouteCallback, MeetingAudioManager.getInstance(), this)
        audioRouteViewControl?.let {
            // Both panel views and panel clicks are tracked under the same "meeting_onthecall"
            // key, with the click action as the extra value.
            it.setEventCallback(object : AudioRouteViewControl.EventCallback {
                override fun onShow() {
                    viewDependency?.getEventRepo()?.getInteractiveEvent()?.trackView("meeting_onthecall")
                }

                override fun onClick(action: String) {
                    viewDependency?.getEventRepo()?.getInteractiveEvent()?.trackClick("meeting_onthecall", action)
                }

            })
        }
    }

    fun showMoreDialog() {
        // The timestamp is taken before the dialog is built and is handed to show; when the
        // factory returns null nothing is shown.
        val currentTimeMillis = System.currentTimeMillis()
        val model = ViewModelFactory.create(getActivity(), this, viewDependency)
        if (model != null) {
            model.show(currentTimeMillis)
        }
    }

    /**
     * The base class only logs; subclasses that display the status override this.
     */
    open fun showReactionHandsUpStatus(show: Boolean, content: String?, hasReactionHandUpNotify: Boolean) {
        VcLogger.w(TAG, "[showStatusReactionHandsUp]", "show:$show")
    }

    override fun setBottomBarVisible(visible: Boolean) {
        getCurrentView()?.setBottomBarVisible(visible)
    }

    override fun updateWindowWidth(windowWidth: Float) {
        getCurrentView()?.updateWindowWidth(windowWidth)
    }

    open fun setHandsUp(isHandsUp: Boolean) {
        this.isHandsUp = isHandsUp
    }

    /**
     * The value is cached even when no view exists, so it is kept while the view is absent.
     */
    override fun setMicMuteUi(isMuted: Boolean) {
        this.isMuted = isMuted
        getCurrentView()?.setMicMuteUi(isMuted)
    }

    override fun setForbidden(isForbidden: Boolean) {
        this.isForbidden = isForbidden
        getCurrentView()?.setForbidden(isForbidden)

    }

    override fun setVideoMuteUi(isVideoMuted: Boolean) {
        getCurrentView()?.setVideoMuteUi(isVideoMuted)
    }

    open fun setHasNotify(hasNotify: Boolean) {
        this.hasNotify = hasNotify
    }

    override fun setBusy(isBusy: Boolean) {
    }

    override fun setUnreadCount(unreadCount: UnreadCount) {
        this.unreadCount = unreadCount
        getCurrentView()?.setUnreadCount(unreadCount)
    }

    override fun showLobbyView() {
        getCurrentView()?.showLobbyView()
    }

    override fun switchAudioDevice(device: AudioDevice) {
        MeetingAudioManager.getInstance().switchAudio(device)
    }

    fun setParticipantCount(count: Int) {
        getCurrentView()?.setParticipantCount(count)
    }

    override fun updateMicState(isGranted: Boolean, isMute: Boolean, isPadForbidden: Boolean, roomsRtcJoinId: String?, roomsMicEnable: Boolean?, roomsMicMute: Boolean?) {
    }

    override fun setAutoMute(autoMute: Boolean) {
        // The safe call lets audioType be null, and null is not one of the early-return routes.
        val audioType = MeetingAudioManager.getInstance()?.getType()
        VcLogger.w(TAG, "[switchAudioMute]", "audioType: $audioType")
        // On Bluetooth or wired headphones the auto-mute switch is skipped; any other route,
        // including null, reaches switchAudioMute.
        if (audioType == AudioType.Bluetooth || audioType == AudioType.HeadPhone) {
            return
        }
        audioRouteViewControl?.switchAudioMute(autoMute)
    }

    override fun onRecordingStart() {
        getCurrentView()?.onRecordingStart()
    }

    override fun updateViewState() {
        getCurrentView()?.updateViewState()
    }

    override fun updateCallMeMode(mode: Int, roomsRtcJoinId: String?, roomsMicEnable: Boolean?, roomsMicMute: Boolean?) {
    }

    override fun onMeetingJoined() {
        getCurrentView()?.onMeetingJoined()
    }

    open fun onPanelClose() {
        getCurrentView()?.onPanelClose()
    }

    override fun removeStateListener(listener: BottomBarStateListener) {
        listeners.remove(listener)
    }

    override fun setEnabledState(isEnabled: Boolean) {
    }

    override fun onFunctionItemClick(type: FunctionItem.FunctionType, view: View?) {
        performItemAction(type, view)
    }

    override fun onShareStart() {
        getCurrentView()?.onShareStart()
    }

    override fun onShareStop2() {
        getCurrentView()?.onShareStop2()
    }

    open fun setStartTime(num: Long) {
        this.startTime = num
    }

    override fun onViewChanged(lastView: MeetingBottomBar?, currentView: MeetingBottomBar) {
        super.onViewChanged(lastView, currentView)
    }

    /**
     * The view is always told about the change first; the rest runs only when a meeting status
     * exists and audio is connected.
     */
    override fun setAutoMuteUi(autoMute: Boolean) {
        getCurrentView()?.onAutoMuteChanged()
        val presenter = viewDependency
        val model = presenter?.getMeetingStatus()
        if (model == null || model.isAudioDisconnected()) {
            return
        }
        viewDependency?.applyAutoMute(autoMute)
        // Reads the webinar role from the dependency, not from the cached isWebinarAttendee field.
        if (viewDependency?.isWebinarAttendee() == true) {
            muteMicAndVideo()
        }
        // Always passes true, whatever autoMute was.
        audioRouteViewControl?.updateMuteState(true)
    }

    fun refreshToolbarItems() {
        getCurrentView()?.refreshToolbarItems()
    }

    override fun setMeetingRole(role: ParticipantMeetingRole) {
        // Only WEBINAR_ATTENDEE counts; moving to any other role clears the flag but does not
        // grant mic permission back here.
        isWebinarAttendee = role == ParticipantMeetingRole.WEBINAR_ATTENDEE
        if (isWebinarAttendee) {
            viewDependency?.setMicPermissionGranted(false)
        }
        getCurrentView()?.setWebinarAttendee(isWebinarAttendee)
    }

    override fun addStateListener(listener: BottomBarStateListener) {
        listeners.add(listener)
    }

    override fun onWindowModeChanged(currentMode: VCWindowMode) {
        getCurrentView()?.onWindowModeChanged(currentMode)
    }

    open fun setSharing(sharing: Boolean) {
        this.isSharing = sharing
        getCurrentView()?.setSharing(sharing)
    }

    override fun onScreenShareChanged() {
        getCurrentView()?.onScreenShareChanged()
    }

    protected fun getAudioRouteViewControl(): AudioRouteViewControl? {
        return audioRouteViewControl
    }

    override fun onLoadingChanged() {
        getCurrentView()?.onLoadingChanged()
    }

    fun onRequestDeviceSettings() {
        getCurrentView()?.onRequestDeviceSettings()
    }

    override fun isCameraEnabled(): Boolean {
        return getCurrentView()?.isCameraEnabled() ?: false
    }

    protected fun getHasNotify(): Boolean? {
        return hasNotify
    }

    fun refreshPanel() {
        getCurrentView()?.refreshPanel()
    }

    override fun onItemClicked(type: FunctionItem.FunctionType, view: View?) {
        getCurrentView()?.onItemClicked(type, view)
    }

    override fun onBackgroundChanged() {
        // Both values come from the current view and are false when there is none, so without a
        // view nothing happens.
        val isAudioRouting = isAudioRouting()
        val isHostView = isHostView()
        if (isAudioRouting || isHostView) {
            onRecordingStart()
        }
    }

    protected fun getStartTime(): Long? {
        return startTime
    }

    override fun isHostView(): Boolean {
        return getCurrentView()?.isHostView() ?: false
    }

    open fun isAudioRouting(): Boolean {
        return getCurrentView()?.isAudioRouting() ?: false
    }

    override fun setMicMuted(muted: Boolean) {
        getCurrentView()?.setMicMuted(muted)
    }

    override fun updateMobileCallingStatus(isBusy: Boolean) {
        VcLogger.w(TAG, "[updateMobileCallingStatus]", "isBusy: $isBusy")
        isMobileBusy = isBusy
        getCurrentView()?.updateMobileCallingStatus(isBusy)
    }

    open fun dismissDialogs() {
        (labsDialog as? LabsPadDialog)?.let {
            it.closeSubPanel()
        }
        getCurrentView()?.dismissDialogs()
    }

    protected fun isWebinarAttendeeRole(): Boolean {
        return isWebinarAttendee
    }

    override fun onContentChanged(config: ContentConfig) {
        VcLogger.w(TAG, "[onContentChanged]", "")
    }

    open fun onDisplayChanged(src: Int, dst: Int, event: Int) {
        // The parameters are ignored; any display change closes the labs dialog.
        labsDialog?.dismiss()
        labsDialog = null
    }

    override fun setTranscribing(isTranscribing: Boolean) {
        VcLogger.w(TAG, "[onTranscribeStatusChange]", "isTranscribing: $isTranscribing")
        getCurrentView()?.setTranscribing(isTranscribing)
    }

    fun refreshMoreItems() {
        getCurrentView()?.refreshMoreItems()
    }

    open fun onMeetingRoleChanged(role: ParticipantMeetingRole) {
        // Listeners hear about the role change before the view does.
        for (n in listeners) {
            n.onMeetingRoleChanged(role)
        }
        getCurrentView()?.onMeetingRoleChanged(role)
    }

    open fun performItemAction(type: FunctionItem.FunctionType, view: View?) {
        // CompanyInfo only gets an extra log line; every type, CompanyInfo included, still goes to
        // the view.
        if (type == FunctionItem.FunctionType.CompanyInfo) {
            VcLogger.w(TAG, "performItemAction", "CompanyInfo")
        }
        getCurrentView()?.onFunctionItemClick(type, view)
    }

    open fun setTipsVisible(isShow: Boolean) {
        getCurrentView()?.setTipsVisible(isShow)
    }

    open fun setLandBottomSheet(isLandBottomSheet: Boolean) {
        getCurrentView()?.setLandBottomSheet(isLandBottomSheet)
    }

    override fun onRoomsMicClicked(clickRoomsMic: Boolean) {
        getCurrentView()?.onRoomsMicClicked(clickRoomsMic)
    }

    fun showHostDisallowRecord() {
        ToastUtils.showToast(R.string.View_G_HostDisallowRecord)
    }

    /**
     * Always returns true, so the back press counts as consumed here; it also replays
     * onRecordingStart to the view.
     */
    override fun onBackPressed(): Boolean {
        VcLogger.w(TAG, "[onBackPressed]", "")
        onRecordingStart()
        return true
    }

    override fun onDestroy() {
        // Runs super.onDestroy before releasing the audio route control and tearing down the
        // views.
        super.onDestroy()
        audioRouteViewControl?.release()

        getCurrentView()?.onDestroy()
        // The previous view is destroyed too when it is not the current one
        if (getCurrentView() != getLastView()) {
            getLastView()?.onDestroy()
        }
    }

    fun onDisplayModeChange(src: DisplayMode?, dst: DisplayMode?) {
        getCurrentView()?.onDisplayModeChange(src, dst)
    }

    override fun onFinishFirstFrame() {
        VcLogger.w(TAG, "[onFinishFirstFrame]", "success")
        getCurrentView()?.onFinishFirstFrame()
    }

    override fun onOpenInterpretationChanged(isOpen: Boolean) {
        getCurrentView()?.onOpenInterpretationChanged(isOpen)
    }

    override fun onOrientation(isLandscape: Boolean, isRotate: Boolean) {
        super.onOrientation(isLandscape, isRotate)
        // A visible audio route panel is dismissed and shown again on getActivity() after
        // rotation; a hidden one is left alone.
        if (audioRouteViewControl?.isShowing() == true) {
            audioRouteViewControl?.dismiss()
            audioRouteViewControl?.show(getActivity())
        }
    }

    fun onOwnerJoinedMeetingChanged() {
        getCurrentView()?.onOwnerJoinedMeetingChanged()
    }

    override fun onPresenterCreate() {
        // The init timing event is named after the device class, pad or phone, so the two layouts
        // are measured apart.
        val eventName = if (DeviceUtils.isPad()) {
            ViewControlEvent.padViewName()
        } else {
            ViewControlEvent.phoneViewName()
        }
        viewDependency?.getEventRepo()?.getViewInitEvent()?.begin(eventName)
        // Set before init so that anything init triggers sees the role known at creation.
        isWebinarAttendee = viewDependency?.isWebinarAttendee() == true
        // Sits between begin and end so the view-init event times all of init.
        init()
        viewDependency?.getEventRepo()?.getViewInitEvent()?.end(eventName)

    }

    override fun onStart() {
        super.onStart()
        getCurrentView()?.onStart()
        viewDependency?.onBottomBarStart()
        val presenter = viewDependency

        // Syncs mic muted, audio disconnected and mic forbidden from the meeting status into the
        // view on each start; with no status the view keeps its earlier state.
        presenter?.getMeetingStatus()?.let {
            getCurrentView()?.updateAudioState(it.isMicMuted(), it.isAudioDisconnected(), it.isMicForbidden())
        }

        // Camera mute state is synced the same way, after the audio state.
        viewDependency?.getMeetingStatus()?.let {
            val isCameraMuted = it.isCameraMuted()
            getCurrentView()?.setVideoMuteUi(isCameraMuted)
        }
    }

    override fun onStop() {
        getCurrentView()?.onStop()
    }

    fun showLabsDialog(mActivity: Activity?): Boolean {
        // Reuse case: an existing pad dialog that belongs to the same activity is reshown with the
        // callback. This returns true without checking canShowDialog.
        if (labsDialog is LabsPadDialog && (labsDialog as LabsPadDialog).getHostActivity() == mActivity) {
            val currentTimeMillis = System.currentTimeMillis()
            (labsDialog as? LabsPadDialog)?.reshow(currentTimeMillis, labsCallback)
            return true
        }
        // When the activity cannot show dialogs this returns false and leaves labsDialog as it
        // was.
        if (!DisplayUtils.canShowDialog(mActivity)) {
            return false
        }
        val currentTimeMillis = System.currentTimeMillis()
        // The factory result is stored even when it is null, which replaces any earlier dialog
        // reference.
        val dialog = LabsDialogFactory.create(mActivity, labsCallback)
        labsDialog = dialog
        dialog?.show(currentTimeMillis)
        // Returns true once creation was attempted, even when the factory gave back no dialog.
        return true
    }

    override fun setCallMeMode(mode: Int) {
        this.mode = mode
        getCurrentView()?.setCallMeMode(mode)
    }

    fun showGuide(guideType: VideoChatGuideConstants.GuideType) {
        getCurrentView()?.showGuide(guideType)
    }

    fun showConfirmDialog(mActivity: Activity?, listener: ConfirmDialog.Listener) {
        val currentTimeMillis = System.currentTimeMillis()
        // The creating id may be null when there is no dependency; the factory decides what to do
        // with that.
        ConfirmDialogFactory.create(mActivity, viewDependency?.getCreatingId(), listener)?.let {
            it.show(currentTimeMillis)
        }
    }

    override fun onMeetingEnd() {
        VcLogger.w(TAG, "[disableViewAfterHangup]", "")
        getCurrentView()?.onMeetingEnd()
    }

    /**
     * Needs both an activity and a dependency; if either is missing nothing is shown. The index is
     * passed through as given.
     */
    fun showParticipantManage(index: Int) {
        val activity = getActivity()
        if (activity != null) {
            val dependency = viewDependency
            if (dependency != null) {
                ParticipantManageDialog(activity, dependency, index).show(System.currentTimeMillis())
            }
        }
    }

    override fun setBadgeVisible(isShow: Boolean) {
        getCurrentView()?.setBadgeVisible(isShow)
    }

    fun showSettingsDialog(mActivity: Activity?) {
        val currentTimeMillis = System.currentTimeMillis()
        // The nullable cast needs the dependency to implement SettingsDialogDependency whenever it
        // is non-null.
        SettingsDialogFactory.create(mActivity, viewDependency as SettingsDialogDependency?)?.show(currentTimeMillis)
    }

    /**
     * The task, null included, is handed to the current view unchanged and is dropped when there
     * is no view.
     */
    fun postTask(task: Runnable?) {

        getCurrentView()?.postTask(task)
    }

    /**
     * Grants mic permission to an attendee. The mute choice is cached, the dependency is marked
     * granted, the view is updated, and then listeners get (true, isMute) before the dependency
     * learns the current mic-speaker-forbidden flag.
     */
    open fun onAttendeeMicPermission(isMute: Boolean) {
        this.isMute = isMute
        VcLogger.w(TAG, "[obtainAttendeeMicPermission]", "isMute=" + isMute)
        viewDependency?.setMicPermissionGranted(true)
        getCurrentView()?.onAttendeeMicPermission(isMute)
        for (n in listeners) {
            n.onMicPermissionChanged(true, isMute)
        }
        viewDependency?.onMicPermissionUpdated(true, isMute, MicSpeakerUtils.isMicSpeakerForbidden())
    }

    fun refreshEventRepoAfterDelay() {
        // After a 200 ms delay the dependency refreshes the bottom bar, and only then is the
        // in-meeting event reported, so the report follows the refresh.
        ThreadUtils2.postDelayed(Runnable {
            viewDependency?.refreshBottomBar()
            viewDependency?.getEventRepo()?.getInMeetingEvent()?.report()
        }, 200L)
    }

    fun resetStatus() {
        getCurrentView()?.resetStatus()
    }

    fun showSipDialog(mActivity: Activity?) {
        val currentTimeMillis = System.currentTimeMillis()
        val model = SipDialogFactory.create(mActivity, viewDependency as SipDialogDependency?)
        if (model != null) {
            model.show(currentTimeMillis)
        }
    }

    override fun onHostChanged() {
        getCurrentView()?.onHostChanged()
    }

    fun clearView() {
        getCurrentView()?.clearView()
    }

    /**
     * The revoking counterpart of onAttendeeMicPermission: it marks the permission not granted and
     * tells listeners and the dependency (false, true), meaning no permission and muted.
     */
    open fun muteMicAndVideo() {
        viewDependency?.setMicPermissionGranted(false)
        getCurrentView()?.muteMicAndVideo()
        for (n in listeners) {
            n.onMicPermissionChanged(false, true)
        }
        viewDependency?.onMicPermissionUpdated(false, true, MicSpeakerUtils.isMicSpeakerForbidden())
    }

    /** Closes every panel and popup the bar has open. */
    fun hideAllPanels() {
        getCurrentView()?.hidePanel()
        getCurrentView()?.dismissPopups()
    }

    fun setBottomBarShown(isShown: Boolean) {
        setBottomBarVisible(isShown)
    }

    fun setLandscapeBottomSheet(isLandBottomSheet: Boolean) {
        setLandBottomSheet(isLandBottomSheet)
    }

    /** The speaker's muted state shows on the bar. */
    fun setMuteState(isMute: Boolean) {
        getCurrentView()?.setSpeakerMuted(isMute)
    }

    /** A panel can open over a live activity while no popup of the bar is showing. */
    fun canShowPanel(mActivity: Activity?): Boolean =
        DisplayUtils.canShowDialog(mActivity) && getCurrentView()?.isPopupShowing() != true

    /** The bar shows the dependency's mic and camera state again. */
    fun refreshBottomBar() {
        viewDependency?.getMeetingStatus()?.let {
            getCurrentView()?.updateAudioState(it.isMicMuted(), it.isAudioDisconnected(), it.isMicForbidden())
            getCurrentView()?.setVideoMuteUi(it.isCameraMuted())
        }
    }

    companion object {
        /**
         * Tag used on every VcLogger line from this class.
         */
        private const val TAG = "BaseBottomBarViewControl"
    }
}
