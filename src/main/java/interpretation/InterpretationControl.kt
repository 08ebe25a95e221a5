/*
 * Control for interpretation: which language channel the local user listens to, the interpreter's
 * target language, mute and menu state, and the local user's interpreter setting; changes are
 * told to the presenter.
 */
package interpretation

import com.ss.android.vc.entity.InterpreterSetting
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.meeting.module.mvp.BaseMeetingModule
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import interpreter.CompareInterpreterViewModel
import sketch.SketchController

class InterpretationControl(meetingFacade: MeetingFacade) :
    MeetingControl<InMeetingView.InMeetingViewDelegate, BaseMeetingModule>(meetingFacade, null) {
    /** The original (floor) channel, listened to when no interpretation language is picked. */
    private val mainChannel = LanguageType().apply { languageType = MAIN_CHANNEL }
    private var originalLanguage: LanguageType = mainChannel
    private var targetLanguage: LanguageType? = null
    private var interpreterViewModel: CompareInterpreterViewModel? = null
    private val sketchController = SketchController()
    var channel: String = MAIN_CHANNEL
        private set
    var isMuted = false
        private set
    var isMenuShown = false
        private set

    override fun getTAG(): String = "InterpretationControl"

    override fun onPresenterCreate() {}

    /** The presenter's view is sharing (presenting) content. */
    fun isPresenterMode(): Boolean = meetingService?.isPresenting() == true

    /** Subtitles follow the language listened to. */
    fun getCaptionLanguage(): LanguageType = originalLanguage

    fun getOriginalLanguage(): LanguageType = originalLanguage

    fun switchChannel(channel: String?) {
        this.channel = channel ?: MAIN_CHANNEL
    }

    /** The user picks the language to listen to; null goes back to the original channel. */
    fun setInterpreterLanguage(languageType: LanguageType?) {
        originalLanguage = languageType ?: mainChannel
        switchChannel(originalLanguage.languageType)
        _getControlListener()?.onInterpreterLanguageChanged(languageType)
    }

    fun setTargetLanguage(languageType: LanguageType) {
        targetLanguage = languageType
    }

    fun getTargetLanguage(): LanguageType? = targetLanguage

    fun getInterpreterViewModel(): CompareInterpreterViewModel? = interpreterViewModel

    fun setInterpreterViewModel(viewModel: CompareInterpreterViewModel?) {
        interpreterViewModel = viewModel
    }

    /** Sets the local user's interpreter setting in the meeting and tells the presenter the new role. */
    fun setInterpreterSetting(meetingId: String?, setting: InterpreterSetting?, role: ParticipantMeetingRole?) {
        val self = meetingService?.getSession()?.getUserId() ?: return
        if (meetingId != meetingService?.getMeetingId()) return
        val own = meetingService?.getMeetingModel()?.getInterpreters()?.firstOrNull { it.user?.userId == self } ?: return
        val old = own.interpreterSetting
        own.interpreterSetting = setting
        _getControlListener()?.onSelfInterpretingLanguageUpdate(old, setting)
        _getControlListener()?.onInterpreterRoleChanged(role)
    }

    fun setMuted(muted: Boolean) {
        isMuted = muted
    }

    fun dismissMenu() {
        isMenuShown = false
    }

    /** Whether the local interpreter still has to confirm; null when the local user interprets nothing. */
    fun getPendingStatus(): Boolean? {
        val self = meetingService?.getSession()?.getUserId() ?: return null
        val own = meetingService?.getMeetingModel()?.getInterpreters()?.firstOrNull { it.user?.userId == self && !it.isDeleteInterpreter } ?: return null
        return own.interpreterSetting?.confirmStatus == InterpreterSetting.ConfirmStatus.WAIT_CONFIRM
    }

    fun getSketchController(): SketchController = sketchController

    companion object {
        const val MAIN_CHANNEL = "main"
    }
}
