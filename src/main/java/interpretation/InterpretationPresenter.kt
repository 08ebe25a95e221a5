/*
 * Acts as the presenter for the interpretation panel and the in-meeting view by implementing their
 * one delegate interface and forwarding each call to one of four collaborators. Reads of meeting
 * state go to meetingService and its holders. Interpretation actions go to control, and screen
 * updates go to viewControl. Effects on other modules, such as the toolbar, status panel and
 * bottom bar, go to the router. The presenter keeps no state beyond a router reference, so every
 * getter re-reads live state and results can change between calls. Calls made through router and
 * viewControl use safe calls, so when either is null the call yields false, zero or null instead
 * of throwing.
 */
package interpretation

import android.view.View
import android.widget.ImageView

import com.ss.android.vc.common.utils.AvatarLoader
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.InterpreterSetting
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.SetInterpreter
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatSettings
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.meeting.framework.manager.MeetingUtil
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.FollowStatusModel
import com.ss.android.vc.meeting.model.LobbyData
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.model.MeetingStatusUtil
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.floating.toolbar.position.FloatingToolbarWidgetType
import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter
import com.ss.android.vc.meeting.module.mvptemp.MvpTempView
import com.ss.android.vc.meeting.utils.ParticipantUtil

import java.util.ArrayList

import featuregate.FeatureGate

import interpreter.CompareInterpreterViewModel

import interpreter.InterpreterChecker

import meeting.MeetingSession

import sketch.SketchController

import subtitle.SubtitleConfig

import user.UserContext

/**
 * Passes the three collaborators to BaseMeetingPresenter. Because it implements
 * InMeetingViewDelegate, one instance can serve as the delegate for the panel and for the
 * in-meeting view.
 */
class InterpretationPresenter(
    control: InterpretationControl,
    viewControl: InterpretationView,
    router: InterpretationRouter
) : BaseMeetingPresenter<InterpretationControl, InterpretationView, InterpretationRouter>(control, viewControl, router),
    InMeetingView.InMeetingViewDelegate {

    /**
     * Non-null copy of the constructor's router, used by the methods that call the router without
     * a safe call (isSketchOn and setInterpretationToolbarShown).
     */
    private val interpretationRouter: InterpretationRouter
    /**
     * Returned unchanged by getTAG.
     */
    private val TAG = "InterpretationPresenter"

    init {
        interpretationRouter = router
    }

    /**
     * True when any one source reports live output: subtitles on in the UI model, follow mode
     * through isLocalSessionReady, the feature gate and SubtitleConfig both enabled, or transcript
     * on. A null UI model or null router counts as off for its checks, because comparing with true
     * treats null as false.
     */
    private fun isInterpretationEnabled(): Boolean {
        return (meetingService.getUiModel()?.isSubtitleOn() == true) || (router?.isLocalSessionReady() == true) ||
                (FeatureGate.isEnabled("byteview.asr.subtitle") && SubtitleConfig.isEnabled()) ||
                (meetingService.getUiModel()?.isTranscriptOn() == true)
    }

    /**
     * True when the status util reports audience mode or when the follow control reports follow
     * enabled; a null router counts as false.
     */
    override fun isAudienceMode(): Boolean = MeetingStatusUtil.isAudienceMode(meetingService) || (router?.isLocalInterpretationEnabled() == true)

    override fun isPresenterMode(): Boolean = control.isPresenterMode()

    /**
     * Delegates to interpretationStatus, so a null router or a null status both read as false.
     */
    override fun isHostMode(): Boolean = interpretationStatus

    /**
     * True only when the follow share has started and local interpretation is not enabled. Both
     * operands are comparisons, so this never returns null even though the type allows it; with a
     * null router the first comparison is false.
     */
    override fun getSpeakingState(): Boolean? = router?.getInterpretationEnabled() == true && router?.isLocalInterpretationEnabled() != true

    override fun getParticipantMap(): MutableMap<String, Participant>? = meetingService.getMeetingModel()?.getParticipantMap()

    override fun getParticipantList(): MutableList<Participant>? = meetingService.getMeetingModel()?.getParticipantList()

    override fun getCaptionLanguage(): LanguageType = control.getCaptionLanguage()

    /**
     * Checks membership against the current participant map; a null user or a null map is handed
     * to InterpreterChecker as it is.
     */
    override fun isUserInMeeting(user: ByteviewUser?): Boolean =
        InterpreterChecker.containsUser(user, meetingService.getMeetingModel()?.getParticipantMap())

    override fun getMeetingModel(): MeetingModel = meetingService.getMeetingModel().getModel()

    override fun getVideoChatSettings(): VideoChatSettings? = meetingService.getVideoChatSettingsHolder()?.getVideoChatSettings()

    override fun getMeetingSource(): VideoChat.MeetingSource = meetingService.getMeetingSource()

    override fun switchChannel(channel: String?) = control.switchChannel(channel)

    override fun isScreenSharing(): Boolean = MeetingUtil.isScreenSharing(meetingService.getMeetingSession())

    override fun getUiModel(): MvpTempView? = meetingService.getUiModel()

    override fun getMeetingId(): String = meetingService.getMeetingNumber()

    override fun isBroadcasting(): Boolean = meetingService.isLocked()

    /**
     * Reads the router's isBreakoutRoomOpen, which is true while a breakout room switch is in
     * progress; a null router gives false.
     */
    override fun isMeetingActive(): Boolean = router?.isBreakoutRoomOpen() ?: false

    override fun getMeetingType(): VideoChat.Type = meetingService.getMeetingType()

    override fun getDisplayMode(): DisplayMode = meetingService.getDisplayMode()

    /**
     * The router calls onShareStart on the bottom bar view control, if that view control is
     * registered.
     */
    override fun refreshParticipants() { router?.refreshBottomControls() }

    /**
     * Reads the feature control's isFeatureEnabled through the router; false when there is no
     * router.
     */
    override fun isOwner(): Boolean = router?.isFeatureEnabled() ?: false

    override fun getInterpreterViewModel(): CompareInterpreterViewModel? = control.getInterpreterViewModel()

    override fun setInterpreterViewModel(compareInterpreterViewModel: CompareInterpreterViewModel?) {
        control.setInterpreterViewModel(compareInterpreterViewModel)
    }

    override fun onLayoutChanged() { router?.refreshInterpretationPanel() }

    /**
     * Gives an empty string when the service has no creating id, so callers never receive null.
     */
    override fun getCreatingId(): String = meetingService.getCreatingId() ?: ""

    override fun resetState() {
        router?.refreshBottomBar()
    }

    override fun isSharer(): Boolean = MeetingStatusUtil.isSharer(meetingService)

    override fun isLocalInterpreter(): Boolean = MeetingUtil.isLocalInterpreter(meetingService.getMeetingSession())

    override fun getLobbyData(): LobbyData = meetingService.getMeetingInfoHolder().getLobbyData()

    /**
     * Adds the current meeting id from meetingService, so callers supply only the setting and the
     * role.
     */
    override fun setInterpreterSetting(interpreterSetting: InterpreterSetting?, role: ParticipantMeetingRole?) {
        control.setInterpreterSetting(meetingService.getMeetingId(), interpreterSetting, role)
    }

    /**
     * Updates the view first and then has the status panel redraw its interpretation item, so the
     * panel matches the new language.
     */
    override fun onInterpreterLanguageChanged(languageType: LanguageType?) {
        viewControl?.onInterpreterLanguageChanged(languageType)
        router?.updateStatusPanel()
    }

    override fun setTargetLanguage(languageType: LanguageType) = control.setTargetLanguage(languageType)

    override fun setOnLobbyListener(listener: FollowModel.FollowModelListener) {
        meetingService.addFollowModelListener(listener)
    }

    override fun registerStatusListener(listener: FollowStatusModel.StatusListener) {
        // Each step from the info holder to the status model is null-safe, so registration is
        // skipped if any link is missing. Unregistering follows the same chain, so a listener is
        // only removed from the model that is current at that moment.
        meetingService.getMeetingInfoHolder()?.getFollowModel()?.getFollowStatusModel()?.registerListener(listener)
    }

    override fun unregisterStatusListener(statusListener: FollowStatusModel.StatusListener) {
        meetingService.getMeetingInfoHolder()?.getFollowModel()?.getFollowStatusModel()?.unregisterListener(statusListener)
    }

    override fun updateToolbarLayout(widgetType: FloatingToolbarWidgetType, bottomMargin: Int, height: Int) {
        router?.updateToolbarWidgetSize(widgetType, bottomMargin, height)
    }

    override fun getOriginalLanguage(): LanguageType = control.getOriginalLanguage()

    override fun isSharing(): Boolean = MeetingStatusUtil.isSharing(meetingService)

    /**
     * Reports whether breakout rooms are on; false when there is no router.
     */
    override fun isInterpreterMuted(): Boolean = router?.isBreakoutRoomEnabled() ?: false

    /**
     * Walks the info holder, follow model, in-meeting info and interpretation setting entity in
     * turn; a null at any step gives null rather than an empty list.
     */
    override fun getSetInterpreters(): ArrayList<SetInterpreter>? =
        meetingService.getMeetingInfoHolder()?.getFollowModel()?.getInMeetingInfo()?.getInterpretationSettingEntity()?.interpreterSettings

    override fun getBreakoutRoomInfo(): VCBreakoutRoomInfo? = router?.getBreakoutRoomInfo()

    override fun updateParticipants(participants: List<Participant>) {
        // Runs only when a meeting session exists and passes the current user from UserContext
        // along with the list.
        meetingService.getMeetingSession()?.let { ParticipantUtil.updateParticipants(participants, it, UserContext.getCurrentUser()) }
    }

    override fun showInterpretationView(isShow: Boolean) {
        viewControl?.showInterpretationView(isShow)
    }

    override fun isMeetingLocked(): Boolean = meetingService.isMeetingLocked()

    override fun getShareController(): MeetingSession? = meetingService.getMeetingSession()

    override fun dismissMenu() { control.dismissMenu() }

    /**
     * For MEET meetings, a true auto-switch status from the bottom bar also counts as
     * interpreting; other types rely on isInterpretationEnabled alone. Example: with subtitles,
     * follow mode, gate and transcript all off but auto-switch true, a MEET meeting returns true
     * and any other type returns false.
     */
    override fun isInterpreting(): Boolean = if (meetingService.getType() == VideoChat.Type.MEET)
        isInterpretationEnabled() || router?.getAutoSwitchStatus() == true else isInterpretationEnabled()

    override fun getTAG(): String = TAG

    override fun getShareSubType(): FollowInfo.ShareSubType? = router?.getShareSubType()

    override fun getMeetingDataModel(): FollowModel = meetingService.getFollowModel()

    override fun adjustTopSpace(originTopSpace: Int, minTopSpace: Int) {
        router?.updateTopSpace(originTopSpace, minTopSpace)
    }

    /**
     * Returns the widget's bottom margin from the floating toolbar, or 0 when there is no router.
     */
    override fun getToolbarBottomMargin(widgetType: FloatingToolbarWidgetType): Int =
        router?.getToolbarWidgetHeight(widgetType) ?: 0

    override fun removeLobbyListener(listener: FollowModel.FollowModelListener) {
        meetingService.removeFollowModelListener(listener)
    }

    override fun setMuted(isMuted: Boolean) = control.setMuted(isMuted)

    override fun getByteviewUser(): ByteviewUser? = router?.getHostUser()

    /**
     * Reads the supported interpretation languages from the current config value; null when the
     * config holds no value yet.
     */
    override fun getLanguageList(): MutableList<LanguageType>? =
        meetingService.getConfigHolder().getVideoChatConfig().value()?.getMeetingSupportInterpretationLanguage()

    override fun setInterpretationPanelVisible(isShow: Boolean) {
        viewControl?.setInterpretationPanelVisible(isShow)
    }

    /**
     * Counts every entry in the participant map, not only the active ones (compare
     * getParticipantCount); 0 when there is no model or map.
     */
    override fun getParticipantLimit(): Int = meetingService.getMeetingModel()?.getParticipantMap()?.size ?: 0

    override fun addMeetingDataListener(listener: MeetingModel.MeetingEventListener) {
        meetingService.addMeetingEventListener(listener)
    }

    override fun onRequestRefresh() { router?.scheduleRefresh() }

    override fun getWhiteboardInfo(): WhiteboardInfo? = router?.getWhiteboardInfo()

    override fun getPendingStatus(): Boolean? = control.getPendingStatus()

    override fun removeMeetingDataListener(listener: MeetingModel.MeetingEventListener) {
        meetingService.removeMeetingEventListener(listener)
    }

    override fun setVisible(visible: Boolean) { router?.setImmersedViewVisible(visible) }

    override fun setSourceLanguage(languageType: LanguageType) {
        router?.setInterpreterLanguage(languageType)
    }

    override fun onSelfToConfirmInterpretation(originalLanguageType: LanguageType?, confirmLanguageType: LanguageType?) {
        viewControl?.onSelfToConfirmInterpretation(originalLanguageType, confirmLanguageType)
    }

    /**
     * toList copies the map's values into a new list, so later map changes do not alter what the
     * caller holds.
     */
    override fun getParticipants(): List<Participant>? = meetingService.getMeetingModel()?.getParticipantMap()?.values?.toList()

    override fun getAudioStatus(): Boolean? = MeetingStatusUtil.getAudioStatus(meetingService)

    override fun onInterpreterEnterMeeting(interpreter: Participant?) { viewControl?.onInterpreterEnterMeeting(interpreter) }

    override fun getVideoChat(): VideoChat? = meetingService.getVideoChat()

    override fun isSketchOn(): Boolean = interpretationRouter.isSketchOn()

    override fun setToolbarWidgetShown(widgetType: FloatingToolbarWidgetType, isShow: Boolean) {
        router?.setToolbarWidgetVisible(widgetType, isShow)
    }

    override fun onInterpreterLeaveMeeting(interpreter: Participant?) { viewControl?.onInterpreterLeaveMeeting(interpreter) }

    /**
     * As with a language change, the view is updated before the status panel's interpretation item
     * is refreshed.
     */
    override fun onOpenInterpretationChanged(isOpen: Boolean) {
        viewControl?.onOpenInterpretationChanged(isOpen)
        router?.updateStatusPanel()
    }

    /**
     * Re-evaluated on every access; a null router or a null status from the status control both
     * give false.
     */
    private val interpretationStatus: Boolean
        get() = router?.getInterpretationStatus() ?: false

    override fun onInterpreterRoleChanged(meetingRole: ParticipantMeetingRole?) {
        viewControl?.setMeetingRole(meetingRole)
    }

    override fun getParticipant(): Participant? = meetingService.getMeetingModel()?.getLocalParticipant()

    /**
     * Counts only active participants, so the result can be smaller than getParticipantLimit for
     * the same model.
     */
    override fun getParticipantCount(): Int = meetingService.getMeetingModel()?.getActiveParticipants()?.size ?: 0

    /**
     * Hands the key, user id, type, target view and size to AvatarLoader together with
     * meetingService.
     */
    override fun bindAvatar(avatarKey: String?, userId: String?, userType: ParticipantType?, targetIv: ImageView, width: Int, height: Int) {
        AvatarLoader.loadAvatar(meetingService, avatarKey, userId, userType, targetIv, width, height)
    }

    override fun onSelfInterpretingLanguageUpdate(originalLanguageType: InterpreterSetting?, confirmLanguageType: InterpreterSetting?) {
        viewControl?.onSelfInterpretingLanguageUpdate(originalLanguageType, confirmLanguageType)
    }

    override fun isInterpreterActive(): Boolean = router?.isBreakoutRoomActive() ?: false

    /**
     * The router is notified on every update, even when either participant is null. The view is
     * told only when both are present, so its callback always receives non-null participants.
     */
    override fun onSelfInterpretationRoleUpdate(originParticipant: Participant?, confirmParticipant: Participant?) {
        router?.notifySelfRoleUpdate(originParticipant, confirmParticipant)
        if (originParticipant != null && confirmParticipant != null) viewControl?.onSelfInterpretationRoleUpdate(originParticipant, confirmParticipant)
    }

    /**
     * Hides the interpretation panel through the router.
     */
    override fun resetLayout() { router?.hideInterpretationPanel() }

    override fun showParticipantMenu(view: View?, isSuitQuota: Boolean, isHost: Boolean, isInterpretationMeeting: Boolean) {
        viewControl?.showParticipantMenu(view, isSuitQuota, isHost, isInterpretationMeeting)
    }

    override fun setInterpretationToolbarShown(isShow: Boolean) {
        interpretationRouter.setInterpretationToolbarShown(isShow)
    }

    override fun getSketchController(): SketchController? = control.getSketchController()

    /**
     * Reads the interpreter list held by the meeting model; null when there is no model.
     */
    override fun getInterpreters(): MutableList<SetInterpreter>? = meetingService.getMeetingModel()?.getInterpreters()
}
