/*
 * Declares what the interpretation screen view must offer: meeting role and toolbar control,
 * recording, mic and screen-share queries, source and target languages, and settings. It also
 * receives sketch-load callbacks through ISketchLoadListener. The nested ParticipantView covers
 * one participant entry with its menu and refresh.
 */
package interpretation

import android.view.View
import com.ss.android.vc.entity.InterpreterSetting
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.meeting.module.sketch.ISketchLoadListener
import com.ss.android.vc.mvpBase.MvpBaseModel
import com.ss.android.vc.mvpBase.MvpView
import viewmodel.EmojiPanelState

/**
 * 传译界面 View
 */
public interface InterpretationView : MvpView, ISketchLoadListener {

    fun showInterpretationGuide(needShowInterpretationGuide: Boolean)
    fun setMeetingRole(role: ParticipantMeetingRole?)
    fun isRecording(): Boolean
    fun isMicMuted(): Boolean
    fun isSharingScreen(): Boolean
    fun setToolbarVisible(isShow: Boolean)
    fun setPreviewView(view: View)
    fun getSourceLanguage(): LanguageType
    fun getTargetLanguage(): LanguageType
    fun applyVideoChatSetting(videoChatSetting: VideoChatSetting?)
    fun isInterpreterMode(): Boolean
    fun getInterpreterViewModel(): EmojiPanelState
    fun onInterpreterLanguageChanged(languageType: LanguageType?)
    fun showInterpretationView(isShow: Boolean)
    fun setInterpretationPanelVisible(isShow: Boolean)
    fun onSelfToConfirmInterpretation(originalLanguageType: LanguageType?, confirmLanguageType: LanguageType?)
    fun onInterpreterEnterMeeting(interpreter: Participant?)
    fun onInterpreterLeaveMeeting(interpreter: Participant?)
    fun onOpenInterpretationChanged(isOpen: Boolean)
    fun onSelfInterpretingLanguageUpdate(originalLanguageType: InterpreterSetting?, confirmLanguageType: InterpreterSetting?)
    fun onSelfInterpretationRoleUpdate(originParticipant: Participant, confirmParticipant: Participant)
    fun showParticipantMenu(view: View?, isSuitQuota: Boolean, isHost: Boolean, isInterpretationMeeting: Boolean)


    public interface ParticipantView : MvpBaseModel, ParticipantItemView {

        /**
         * The caller passes in the three flags, so the view builds the menu from these arguments
         * rather than looking them up.
         */
        fun showParticipantMenu(view: View, isSuitQuota: Boolean, isHost: Boolean, isInterpretationMeeting: Boolean)
        fun refreshParticipants()
        fun getParticipant(): Participant

    }

}
