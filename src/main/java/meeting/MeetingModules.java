/*
 * The per-meeting modules that pushes and the meeting facade reach: reaction, chat, breakout
 * room, settings, RTC message and connection controls, the event callback and the encryption
 * info. Each is set by the part that owns it, and stays null until then.
 */
package meeting;

import com.ss.android.vc.entity.RtcMessagePushData;
import com.ss.android.vc.entity.rtcnetstatus.PushVCRemoteRtcNetStatus;
import com.ss.android.vc.lark.setting.VideoChatSetting;
import com.ss.android.vc.meeting.module.breakoutroom.IBreakoutRoomControl;
import com.ss.android.vc.meeting.module.lobby.pb.VCManageResult;
import com.ss.android.vc.meeting.module.reaction.ReactionView;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView;
import com.ss.android.vc.meeting.module.transcribe.status.TranscribeStatusHelper;
import com.ss.android.vc.meeting.module.viewmode.thumbnail.VideoViewModule;

import java.util.List;

import interaction.InteractionMessage;
import router.MeetingRouter;
import videoview.VideoViewHolder;

/**
 * Holds one meeting's modules in mostly public, mutable fields that their owners assign directly.
 * The breakout, subtitle and reaction getters return whatever was assigned, so they return null
 * until then. The transcribe helper, the router and the four video-view objects are created with
 * the holder and are never replaced.
 */
public class MeetingModules {
    public interface ReactionControl {
        /**
         * The list of interaction messages arrives together with the id of the meeting they belong
         * to.
         */
        void showMessages(List<InteractionMessage> messages, String meetingId);

        void setReactionMsgCount(int count);

        void applySetting(VideoChatSetting setting);
    }

    public interface ChatPresenter {
        /**
         * Takes the whole message list plus a position index. The index is passed through as
         * given.
         */
        void updateMessages(List<InteractionMessage> messages, int expiredPosition);
    }

    public interface EventCallback {
        void onInteractionMessages(List<InteractionMessage> messages);

        void onManageResult(VCManageResult result);
    }

    public interface MyAiPanel {
        void onPanelDismissed();
    }

    public interface RtcMessageControl {
        void onRtcMessage(RtcMessagePushData data);
    }

    public interface ConnectStateControl {
        void onRemoteRtcNetStatus(PushVCRemoteRtcNetStatus data);
    }

    public interface SettingControl {
        void applyVideoChatSetting(VideoChatSetting setting);
    }

    /**
     * An immutable pair whose two fields are final and set only by the constructor. Neither
     * argument is checked, so either getter can return null.
     */
    public static class EncryptInfo {
        /**
         * Each constant carries an explicit int code that getValue returns. For example,
         * AES_256_GCM gives 1 and NONE gives 0.
         */
        public enum Algorithm {
            NONE(0), AES_256_GCM(1);

            private final int value;

            Algorithm(int value) { this.value = value; }

            public int getValue() { return value; }
        }

        private final Algorithm algorithm;
        private final String secretKey;

        public EncryptInfo(Algorithm algorithm, String secretKey) {
            this.algorithm = algorithm;
            this.secretKey = secretKey;
        }

        public Algorithm getAlgorithm() { return algorithm; }
        public String getSecretKey() { return secretKey; }
    }

    public ReactionControl reactionControl;
    public ChatPresenter chatPresenter;
    public EventCallback eventCallback;
    public MyAiPanel myAiPresenter;
    public RtcMessageControl rtcMessageControl;
    public ConnectStateControl connectStateControl;
    public SettingControl settingControl;
    /**
     * A second slot of the same SettingControl type as settingControl. The two are assigned and
     * read independently of each other.
     */
    public SettingControl videoSettingControl;
    public EncryptInfo encryptInfo;
    public IBreakoutRoomControl breakoutRoomControl;
    public ReactionView reactionView;
    public RealtimeSubtitleView realtimeSubtitleView;
    /**
     * Final and created with the holder, so every caller of getTranscribeStatusHelper gets this
     * same instance.
     */
    public final TranscribeStatusHelper transcribeStatusHelper = new TranscribeStatusHelper();
    public final MeetingRouter meetingRouter = new MeetingRouter();
    /**
     * Two fixed holders, one built with true for the local user's video and one with false for the
     * others'. getVideoViewHolder chooses between them.
     */
    private final VideoViewHolder selfHolder = new VideoViewHolder(true);
    private final VideoViewHolder othersHolder = new VideoViewHolder(false);
    /**
     * The same self/others split as the holders, applied to the view modules.
     */
    private final VideoViewModule selfModule = new VideoViewModule(true);
    private final VideoViewModule othersModule = new VideoViewModule(false);

    /**
     * Returns null until the owning part assigns breakoutRoomControl.
     */
    public IBreakoutRoomControl getBreakoutRoomControl() { return breakoutRoomControl; }
    public TranscribeStatusHelper getTranscribeStatusHelper() { return transcribeStatusHelper; }
    public MeetingRouter getMeetingRouter() { return meetingRouter; }
    public RealtimeSubtitleView getRealtimeSubtitleView() { return realtimeSubtitleView; }
    public ReactionView getReactionView() { return reactionView; }
    /**
     * The flag picks one of the two instances made at construction. Repeated calls with the same
     * flag return the same object, and the result is never null.
     */
    public VideoViewHolder getVideoViewHolder(boolean self) { return self ? selfHolder : othersHolder; }
    public VideoViewModule getVideoViewModule(boolean self) { return self ? selfModule : othersModule; }
}
