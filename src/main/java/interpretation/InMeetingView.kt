/*
 * Contracts between the in-meeting screen and the meeting state behind it. InMeetingViewDelegate
 * is the wide surface a view uses to read participant, interpreter, language, sharing, sketch,
 * whiteboard and toolbar state. The view also uses it to issue changes such as muting, switching
 * channel or setting languages. InMeetingView itself exposes only a few layout commands. Listener
 * methods come in add and remove pairs, so every registration made through the delegate needs the
 * matching removal when the caller goes away.
 */
package interpretation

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
import com.ss.android.vc.meeting.model.LobbyData
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.model.MeetingStatusModel
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.floating.toolbar.position.FloatingToolbarWidgetType
import com.ss.android.vc.meeting.module.mvp.MeetingMvpView
import com.ss.android.vc.meeting.module.mvptemp.MeetingUiModel
import com.ss.android.vc.mvpBase.BaseView
import meeting.MeetingSession
import sketch.SketchController
import viewmodel.EmojiPanelState
import java.util.ArrayList

public interface InMeetingView : BaseView {
    interface InMeetingViewDelegate : MeetingMvpView {
        /**
         * Returns a nullable Boolean, as getSpeakingState and getAudioStatus do, so callers must
         * handle null as well as true and false.
         */
        fun getPendingStatus(): Boolean?
        fun setOnLobbyListener(listener: FollowModel.FollowModelListener)
        /**
         * Takes the same listener type as setOnLobbyListener; pass the same instance that was
         * given there.
         */
        fun removeLobbyListener(listener: FollowModel.FollowModelListener)
        fun getLobbyData(): LobbyData
        fun getInterpreters(): List<SetInterpreter>
        fun getParticipants(): List<Participant>
        fun isInterpreterActive(): Boolean
        fun getDisplayMode(): DisplayMode
        fun isInterpreterMuted(): Boolean
        fun isAudienceMode(): Boolean
        fun isUserInMeeting(user: ByteviewUser): Boolean
        /**
         * Unlike getInterpreters, this returns a mutable ArrayList, so a caller may add to or
         * change the list it receives.
         */
        fun getSetInterpreters(): ArrayList<SetInterpreter>
        /**
         * The role is passed alongside the setting, so the caller states which meeting role the
         * interpreter setting applies to.
         */
        fun setInterpreterSetting(interpreterSetting: InterpreterSetting, role: ParticipantMeetingRole)
        fun isLocalInterpreter(): Boolean
        fun getLanguageList(): List<LanguageType>
        fun setToolbarWidgetShown(widgetType: FloatingToolbarWidgetType, shown: Boolean)
        fun getSpeakingState(): Boolean?
        fun getAudioStatus(): Boolean?
        fun updateToolbarLayout(widgetType: FloatingToolbarWidgetType, bottomMargin: Int, height: Int)
        fun onRequestRefresh()
        fun getUiModel(): MeetingUiModel
        fun getWhiteboardInfo(): WhiteboardInfo
        fun isScreenSharing(): Boolean
        fun isBroadcasting(): Boolean
        fun dismissMenu()
        fun getParticipantMap(): Map<String, Participant>
        fun setTargetLanguage(languageType: LanguageType)
        fun setSourceLanguage(languageType: LanguageType)
        fun isInterpreting(): Boolean
        fun isMeetingLocked(): Boolean
        fun getBreakoutRoomInfo(): VCBreakoutRoomInfo?
        fun getParticipantList(): List<Participant>
        fun getCaptionLanguage(): LanguageType
        fun setSketchShown(shown: Boolean)
        fun isSketchOn(): Boolean
        fun updateParticipants(participants: List<Participant>)
        /**
         * Pair with unregisterStatusListener using the same instance; the same pairing applies to
         * addMeetingDataListener and removeMeetingDataListener.
         */
        fun registerStatusListener(listener: MeetingStatusModel.StatusListener)
        fun unregisterStatusListener(listener: MeetingStatusModel.StatusListener)
        fun getShareSubType(): FollowInfo.ShareSubType
        fun getMeetingModel(): MeetingModel
        fun getMeetingDataModel(): FollowModel
        fun bindAvatar(avatarKey: String, userId: String, userType: ParticipantType, mPresenterIv: ImageView, width: Int, height: Int)
        fun getMeetingType(): VideoChat.Type
        fun setMuted(mute: Boolean)
        fun addMeetingDataListener(listener: MeetingModel.MeetingEventListener)
        fun removeMeetingDataListener(listener: MeetingModel.MeetingEventListener)
        fun isOwner(): Boolean
        fun switchChannel(channel: String)
        fun getByteviewUser(): ByteviewUser
        fun getMeetingId(): String
        fun getParticipantLimit(): Int
        fun getParticipant(): Participant
        fun isHostMode(): Boolean
        fun isPresenterMode(): Boolean
        /**
         * Nullable, like getSketchController, getBreakoutRoomInfo, getVideoChat and
         * getVideoChatSettings, so callers must check for null before use.
         */
        fun getShareController(): MeetingSession?
        fun getSketchController(): SketchController?
        fun getMeetingSource(): VideoChat.MeetingSource
        fun isSharer(): Boolean
        fun isSharing(): Boolean
        /**
         * Takes the widget type, as updateToolbarLayout and setToolbarWidgetShown do, so margins
         * are queried separately for each widget.
         */
        fun getToolbarBottomMargin(widgetType: FloatingToolbarWidgetType): Int
        fun getParticipantCount(): Int
        fun getEmojiPanelViewModel(): EmojiPanelState
        fun setInterpreterViewModel(compareInterpreterViewModel: EmojiPanelState)
        fun resetLayout()
        fun getOriginalLanguage(): LanguageType
        fun setVisible(visible: Boolean)
        fun adjustTopSpace(originTopSpace: Int, minTopSpace: Int)
        fun isSpeakOnly(): Boolean
        fun getVideoChat(): VideoChat?
        fun getVideoChatSettings(): VideoChatSettings?
        fun resetState()
        fun onLayoutChanged()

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
