/*
 * The interpretation panel of the meeting screen: shows the language the local user listens to
 * and a row per language the interpreters speak (a tap picks it), opens and closes as the
 * in-meeting info opens interpretation, and answers the presenter's questions about the meeting's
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
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.meeting.module.mvp.MeetingView
import meetinghost.MeetingViewHost
import viewmodel.EmojiPanelState

class InterpretationViewControl(container: ViewGroup?, host: MeetingViewHost) :
    MeetingView<InMeetingView.InMeetingViewDelegate>(container, host), InterpretationView {
    /**
     * Null until initViewOnceImpl builds it. It starts hidden, and onOpenInterpretationChanged or
     * setInterpretationPanelVisible shows it.
     */
    var panel: LinearLayout? = null
        private set
    var languageView: TextView? = null
        private set
    var meetingRole: ParticipantMeetingRole? = null
        private set
    /**
     * Set from the local interpreter's confirmation callbacks. While it is null, getTargetLanguage
     * answers with the source language.
     */
    private var targetLanguage: LanguageType? = null
    /** The language rows: the original channel first, then each language an interpreter speaks. */
    var languageRows: LinearLayout? = null
        private set
    /** Where a picked language goes (the router's setInterpreterLanguage); null picks the original channel. */
    var onLanguagePicked: ((LanguageType?) -> Unit)? = null

    override fun onPresenterCreate() {
        initViewOnce()
    }

    override fun initViewOnceImpl() {
        // Without a container nothing is built, so the panel, label and rows stay null and later
        // calls that reach them through a safe call change nothing.
        val parent = container ?: return
        languageView = TextView(parent.context)
        languageRows = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        panel = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(languageView)
            addView(languageRows)
        }
        parent.addView(panel)
        // Registered here and removed in onDestroy, so the panel follows the in-meeting info only
        // while the view lives.
        viewDependency?.setOnLobbyListener(lobbyListener)
    }

    /** Opens and closes the panel as the in-meeting info opens interpretation, until the view goes. */
    private val lobbyListener = object : FollowModel.FollowModelListener {
        override fun onInMeetingInfoChanged(info: VideoChatInMeetingInfo?) {
            // Info without an interpretation setting entity is ignored and leaves the panel as it
            // is.
            info?.interpretationSettingEntity?.let { onOpenInterpretationChanged(it.isOpenInterpretation) }
        }
    }

    override fun onDestroy() {
        viewDependency?.removeLobbyListener(lobbyListener)
        super.onDestroy()
    }

    /** One row for the original channel, then one per language the set interpreters speak. */
    private fun refreshLanguageRows() {
        val rows = languageRows ?: return
        rows.removeAllViews()
        // Keyed by language name in insertion order, so the main channel comes first and
        // putIfAbsent keeps a shared language only once. For example, interpreters speaking en/ja
        // and ja/fr give the rows main, en, ja, fr.
        val languages = LinkedHashMap<String, LanguageType?>()
        // The main channel maps to null, so tapping its row passes null and picks the original
        // channel.
        languages[InterpretationControl.MAIN_CHANNEL] = null
        // Deleted interpreters add no rows, and a missing setting, language or language name is
        // skipped.
        viewDependency?.getSetInterpreters()?.filter { !it.isDeleteInterpreter }?.forEach { set ->
            listOfNotNull(set.interpreterSetting?.firstLanguage, set.interpreterSetting?.secondLanguage)
                .forEach { lang -> lang.languageType?.let { languages.putIfAbsent(it, lang) } }
        }
        languages.forEach { (name, lang) ->
            rows.addView(TextView(rows.context).apply {
                text = name
                // Each listener captures its own row's language and reads onLanguagePicked at tap
                // time, so a callback set after the rows were built still gets the taps.
                setOnClickListener { onLanguagePicked?.invoke(lang) }
            })
        }
    }

    override fun showInterpretationGuide(needShowInterpretationGuide: Boolean) {}

    override fun setMeetingRole(role: ParticipantMeetingRole?) {
        meetingRole = role
    }

    /**
     * This check and the two below answer false when the dependency or anything along its chain is
     * null.
     */
    override fun isRecording(): Boolean = viewDependency?.getShareController()?.recordControl?.isRecording() == true

    /**
     * The mic counts as muted only when the audio status is explicitly false.
     */
    override fun isMicMuted(): Boolean = viewDependency?.getAudioStatus() == false

    override fun isSharingScreen(): Boolean = viewDependency?.isScreenSharing() == true

    override fun setToolbarVisible(isShow: Boolean) {
        viewDependency?.setInterpretationToolbarShown(isShow)
    }

    override fun setPreviewView(view: View) {
        // A view that already has a parent is left alone, because adding it to a second parent
        // would make addView throw.
        if (view.parent == null) panel?.addView(view)
    }

    /**
     * Falls back to a new LanguageType when there is no dependency or no original language.
     */
    override fun getSourceLanguage(): LanguageType = viewDependency?.getOriginalLanguage() ?: LanguageType()

    override fun getTargetLanguage(): LanguageType = targetLanguage ?: getSourceLanguage()

    override fun applyVideoChatSetting(videoChatSetting: VideoChatSetting?) {}

    override fun isInterpreterMode(): Boolean = viewDependency?.isLocalInterpreter() == true

    override fun getInterpreterViewModel(): EmojiPanelState = viewDependency?.getInterpreterViewModel() ?: EmojiPanelState()

    override fun onInterpreterLanguageChanged(languageType: LanguageType?) {
        // A null language labels the panel with the main channel's name.
        languageView?.text = languageType?.languageType ?: InterpretationControl.MAIN_CHANNEL
    }

    override fun showInterpretationView(isShow: Boolean) {
        panel?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setInterpretationPanelVisible(isShow: Boolean) {
        showInterpretationView(isShow)
    }

    override fun onSelfToConfirmInterpretation(originalLanguageType: LanguageType?, confirmLanguageType: LanguageType?) {
        // This and onSelfInterpretingLanguageUpdate overwrite the same target language, so the
        // later call wins.
        targetLanguage = confirmLanguageType
    }

    /** An interpreter coming or going changes the languages on offer. */
    override fun onInterpreterEnterMeeting(interpreter: Participant?) = refreshLanguageRows()

    override fun onInterpreterLeaveMeeting(interpreter: Participant?) = refreshLanguageRows()

    override fun onOpenInterpretationChanged(isOpen: Boolean) {
        if (isOpen) {
            refreshLanguageRows()
            // The language listened to reaches the label only when it is not the main channel. The
            // main channel is passed as null, which still labels the panel "main".
            onInterpreterLanguageChanged(viewDependency?.getOriginalLanguage()?.takeIf { it.languageType != InterpretationControl.MAIN_CHANNEL })
        }
        // Closing only hides the panel. The rows stay until the next open or a change of
        // interpreters rebuilds them.
        showInterpretationView(isOpen)
    }

    override fun onSelfInterpretingLanguageUpdate(originalLanguageType: InterpreterSetting?, confirmLanguageType: InterpreterSetting?) {
        targetLanguage = confirmLanguageType?.interpretingLanguage
    }

    override fun onSelfInterpretationRoleUpdate(originParticipant: Participant, confirmParticipant: Participant) {}

    override fun showParticipantMenu(view: View?, isSuitQuota: Boolean, isHost: Boolean, isInterpretationMeeting: Boolean) {}
}
