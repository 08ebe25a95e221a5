/*
 * Contracts between the in-meeting screen and the meeting state behind it. InMeetingViewDelegate
 * is the wide surface a view uses to read participant, interpreter, language, sharing, sketch,
 * whiteboard and toolbar state. The view also uses it to issue changes such as muting, switching
 * channel or setting languages. InMeetingView itself exposes only a few layout commands. Listener
 * methods come in add and remove pairs, so every registration made through the delegate needs the
 * matching removal when the caller goes away.
 */
package interpretation

import android.view.View
import android.widget.ImageView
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
import com.ss.android.vc.meeting.framework.meeting.DisplayMode
import com.ss.android.vc.meeting.model.FollowModel
import com.ss.android.vc.meeting.model.FollowStatusModel
import com.ss.android.vc.meeting.model.LobbyData
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.floating.toolbar.position.FloatingToolbarWidgetType
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.module.mvptemp.MvpTempView
import com.ss.android.vc.mvpBase.BaseView
import interpreter.CompareInterpreterViewModel
import meeting.MeetingSession
import sketch.SketchController
import java.util.ArrayList

public interface InMeetingView : BaseView {
    /**
     * The one delegate the interpretation presenter implements, for the in-meeting view and the
     * interpretation panel alike: state queries, meeting commands and the view updates it relays.
     */
    interface InMeetingViewDelegate : MeetingMvpView {
        fun isAudienceMode(): Boolean
        fun isPresenterMode(): Boolean
        fun isHostMode(): Boolean
        fun getSpeakingState(): Boolean?
        fun getParticipantMap(): MutableMap<String, Participant>?
        fun getParticipantList(): MutableList<Participant>?
        fun getCaptionLanguage(): LanguageType
        fun isUserInMeeting(user: ByteviewUser?): Boolean
        fun getMeetingModel(): MeetingModel
        fun getVideoChatSettings(): VideoChatSettings?
        fun getMeetingSource(): VideoChat.MeetingSource
        fun switchChannel(channel: String?)
        fun isScreenSharing(): Boolean
        fun getUiModel(): MvpTempView?
        fun getMeetingId(): String
        fun isBroadcasting(): Boolean
        fun isMeetingActive(): Boolean
        fun getMeetingType(): VideoChat.Type
        fun getDisplayMode(): DisplayMode
        fun refreshParticipants()
        fun isOwner(): Boolean
        fun getInterpreterViewModel(): CompareInterpreterViewModel?
        fun setInterpreterViewModel(compareInterpreterViewModel: CompareInterpreterViewModel?)
        fun onLayoutChanged()
        fun getCreatingId(): String
        fun resetState()
        fun isSharer(): Boolean
        fun isLocalInterpreter(): Boolean
        fun getLobbyData(): LobbyData
        fun setInterpreterSetting(interpreterSetting: InterpreterSetting?, role: ParticipantMeetingRole?)
        fun onInterpreterLanguageChanged(languageType: LanguageType?)
        fun setTargetLanguage(languageType: LanguageType)
        fun setOnLobbyListener(listener: FollowModel.FollowModelListener)
        fun registerStatusListener(listener: FollowStatusModel.StatusListener)
        fun unregisterStatusListener(statusListener: FollowStatusModel.StatusListener)
        fun updateToolbarLayout(widgetType: FloatingToolbarWidgetType, bottomMargin: Int, height: Int)
        fun getOriginalLanguage(): LanguageType
        fun isSharing(): Boolean
        fun isInterpreterMuted(): Boolean
        fun getSetInterpreters(): ArrayList<SetInterpreter>?
        fun getBreakoutRoomInfo(): VCBreakoutRoomInfo?
        fun updateParticipants(participants: List<Participant>)
        fun showInterpretationView(isShow: Boolean)
        fun isMeetingLocked(): Boolean
        fun getShareController(): MeetingSession?
        fun dismissMenu()
        fun isInterpreting(): Boolean
        fun getShareSubType(): FollowInfo.ShareSubType?
        fun getMeetingDataModel(): FollowModel
        fun adjustTopSpace(originTopSpace: Int, minTopSpace: Int)
        fun getToolbarBottomMargin(widgetType: FloatingToolbarWidgetType): Int
        fun removeLobbyListener(listener: FollowModel.FollowModelListener)
        fun setMuted(isMuted: Boolean)
        fun getByteviewUser(): ByteviewUser?
        fun getLanguageList(): MutableList<LanguageType>?
        fun setInterpretationPanelVisible(isShow: Boolean)
        fun getParticipantLimit(): Int
        fun addMeetingDataListener(listener: MeetingModel.MeetingEventListener)
        fun onRequestRefresh()
        fun getWhiteboardInfo(): WhiteboardInfo?
        fun getPendingStatus(): Boolean?
        fun removeMeetingDataListener(listener: MeetingModel.MeetingEventListener)
        fun setVisible(visible: Boolean)
        fun setSourceLanguage(languageType: LanguageType)
        fun onSelfToConfirmInterpretation(originalLanguageType: LanguageType?, confirmLanguageType: LanguageType?)
        fun getParticipants(): List<Participant>?
        fun getAudioStatus(): Boolean?
        fun onInterpreterEnterMeeting(interpreter: Participant?)
        fun getVideoChat(): VideoChat?
        fun isSketchOn(): Boolean
        fun setToolbarWidgetShown(widgetType: FloatingToolbarWidgetType, isShow: Boolean)
        fun onInterpreterLeaveMeeting(interpreter: Participant?)
        fun onOpenInterpretationChanged(isOpen: Boolean)
        fun onInterpreterRoleChanged(meetingRole: ParticipantMeetingRole?)
        fun getParticipant(): Participant?
        fun getParticipantCount(): Int
        fun bindAvatar(avatarKey: String?, userId: String?, userType: ParticipantType?, targetIv: ImageView, width: Int, height: Int)
        fun onSelfInterpretingLanguageUpdate(originalLanguageType: InterpreterSetting?, confirmLanguageType: InterpreterSetting?)
        fun isInterpreterActive(): Boolean
        fun onSelfInterpretationRoleUpdate(originParticipant: Participant?, confirmParticipant: Participant?)
        fun resetLayout()
        fun showParticipantMenu(view: View?, isSuitQuota: Boolean, isHost: Boolean, isInterpretationMeeting: Boolean)
        fun setInterpretationToolbarShown(isShow: Boolean)
        fun getSketchController(): SketchController?
        fun getInterpreters(): MutableList<SetInterpreter>?
    }

    /**
     * Layout commands the view itself exposes, separate from the delegate's state queries and
     * meeting commands.
     */
    fun hideOverlay()
    fun restoreLayout()
    fun setCameraOn(isOn: Boolean)
    fun setBottomMargin(bottomMargin: Int)

}
