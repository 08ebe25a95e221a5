/*
 * The interpretation panel of the meeting screen: shows the language the local user listens to,
 * is shown or hidden by the presenter, and answers the presenter's questions about the meeting's
 * mic, sharing and interpreter state through its delegate.
 */
package interpretation

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.vc.entity.InterpreterSetting
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.meeting.module.mvp.MeetingView
import meetinghost.MeetingViewHost
import viewmodel.EmojiPanelState

class InterpretationViewControl(container: ViewGroup?, host: MeetingViewHost) :
    MeetingView<InMeetingView.InMeetingViewDelegate>(container, host), InterpretationView {
    var panel: LinearLayout? = null
        private set
    var languageView: TextView? = null
        private set
    var meetingRole: ParticipantMeetingRole? = null
        private set
    private var targetLanguage: LanguageType? = null

    override fun onPresenterCreate() {
        initViewOnce()
    }

    override fun initViewOnceImpl() {
        val parent = container ?: return
        languageView = TextView(parent.context)
        panel = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(languageView)
        }
        parent.addView(panel)
    }

    override fun showInterpretationGuide(needShowInterpretationGuide: Boolean) {}

    override fun setMeetingRole(role: ParticipantMeetingRole?) {
        meetingRole = role
    }

    override fun isRecording(): Boolean = viewDependency?.getShareController()?.recordControl?.isRecording() == true

    override fun isMicMuted(): Boolean = viewDependency?.getAudioStatus() == false

    override fun isSharingScreen(): Boolean = viewDependency?.isScreenSharing() == true

    override fun setToolbarVisible(isShow: Boolean) {
        viewDependency?.setInterpretationToolbarShown(isShow)
    }

    override fun setPreviewView(view: View) {
        if (view.parent == null) panel?.addView(view)
    }

    override fun getSourceLanguage(): LanguageType = viewDependency?.getOriginalLanguage() ?: LanguageType()

    override fun getTargetLanguage(): LanguageType = targetLanguage ?: getSourceLanguage()

    override fun applyVideoChatSetting(videoChatSetting: VideoChatSetting?) {}

    override fun isInterpreterMode(): Boolean = viewDependency?.isLocalInterpreter() == true

    override fun getInterpreterViewModel(): EmojiPanelState = viewDependency?.getInterpreterViewModel() ?: EmojiPanelState()

    override fun onInterpreterLanguageChanged(languageType: LanguageType?) {
        languageView?.text = languageType?.languageType ?: InterpretationControl.MAIN_CHANNEL
    }

    override fun showInterpretationView(isShow: Boolean) {
        panel?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setInterpretationPanelVisible(isShow: Boolean) {
        showInterpretationView(isShow)
    }

    override fun onSelfToConfirmInterpretation(originalLanguageType: LanguageType?, confirmLanguageType: LanguageType?) {
        targetLanguage = confirmLanguageType
    }

    override fun onInterpreterEnterMeeting(interpreter: Participant?) {}

    override fun onInterpreterLeaveMeeting(interpreter: Participant?) {}

    override fun onOpenInterpretationChanged(isOpen: Boolean) {
        showInterpretationView(isOpen)
    }

    override fun onSelfInterpretingLanguageUpdate(originalLanguageType: InterpreterSetting?, confirmLanguageType: InterpreterSetting?) {
        targetLanguage = confirmLanguageType?.interpretingLanguage
    }

    override fun onSelfInterpretationRoleUpdate(originParticipant: Participant, confirmParticipant: Participant) {}

    override fun showParticipantMenu(view: View?, isSuitQuota: Boolean, isHost: Boolean, isInterpretationMeeting: Boolean) {}
}
