/*
 * Declares what a meeting session object offers its callers. It has read-only queries for meeting
 * identity, state flags and the current participants, and accessors for the controllers and views
 * attached to the meeting. It also has paired add/remove methods for listeners. The interface
 * holds no state of its own, so the implementing class decides what each call returns. That class
 * also decides whether any call is valid before isReady or after isEnded report true. A listener
 * registered through one of the add methods stays attached until the matching remove call is made
 * with the same instance.
 */
package com.ss.android.vc.meeting.module.mvptemp;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantMeetingRole;
import com.ss.android.vc.entity.ParticipantRole;
import com.ss.android.vc.entity.ParticipantSettings;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.entity.VideoChatSettings;
import com.ss.android.vc.meeting.framework.meeting.ByteRtc;
import com.ss.android.vc.meeting.framework.meeting.DisplayMode;
import com.ss.android.vc.meeting.framework.meeting.rtcstream.StreamManagerGlobal;
import com.ss.android.vc.meeting.model.FollowModel;
import com.ss.android.vc.meeting.model.MeetingDataModel;
import com.ss.android.vc.meeting.model.MeetingInfo;
import com.ss.android.vc.meeting.model.MeetingInfoHolder;
import com.ss.android.vc.meeting.model.MeetingModel;
import com.ss.android.vc.meeting.module.hostsharescreen.HostShareScreenControl;
import com.ss.android.vc.meeting.module.receiver.VcBatteryMonitor;
import com.ss.android.vc.meeting.utils.ActiveSpeakerCalculator;
import com.ss.android.vc.net.service.VideoChatUserService;
import com.ss.android.vc.meeting.module.reaction.ReactionView;
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView;
import com.ss.android.vc.meeting.module.viewmode.thumbnail.VideoViewModule;
import com.ss.android.vc.statistics.event.MeetingEventRepo;
import router.MeetingRouter;
import whiteboard.WhiteboardHelper;
import countdown.CountdownController;
import audio.AudioController;
import sharescreen.ShareScreenController;
import stream.StreamControl;
import share.ShareState;
import network.NetworkQuality;
import videoview.VideoViewHolder;
import control.MeetingControl;
import control.ParticipantControl;
import event.EventListener;
import meeting.view.InMeetingView;
import meeting.view.RoomOptions;
import meeting.MeetingSession;
import session.OnlineListener;
import session.StateListener;
import session.StringResolver;
import session.UserComponentContext;
import call.state.CallEventBuilder;

import java.util.List;

public interface H5DefaultSession {

	VideoChat getVideoChat();

	MeetingDataModel getMeetingDataModel();

	boolean isAllMuted();

	boolean isMuted();

	HostRoleHelper getHostRoleHelper();

	MeetingEventRepo getEventRepo();

	boolean isHttpPushMeeting();

	WhiteboardHelper getWhiteboardHelper();
	MeetingInfoHolder getMeetingInfoHolder();

	UserKvStore getUserKvStore();

	String getMeetingUrl();

	MeetingFloatController getFloatController();

	String getMeetingId();
	String getPassword();
	String getCreatingId();

	String getMeetingTopic();

	boolean isRinging();

	/**
	 * Pair each call with removeStateListener on the same listener instance once the caller stops
	 * needing updates; the interface gives no rule for adding one listener twice.
	 */
	void addStateListener(StateListener callStateHandler);
	void removeStateListener(StateListener callStateHandler);
	String getMeetingNumber();

	Participant getSelfParticipant();

	InMeetingView getInMeetingView();


	ByteRtc getByteRtc();


	boolean isFloating();

	ParticipantSettings getRoomParticipantSettings();


	boolean isLargeWindow();

	RingHelper getRingHelper();


	boolean isEveryoneJoined();

	boolean isOnTheCall();

	boolean isExternal();

	RoomOptions getRoomOptions();

	ActiveSpeakerCalculator getActiveSpeakerCalculator();

	/**
	 * The listener type is nested in ActiveSpeakerCalculator, which ties these callbacks to the
	 * calculator returned by getActiveSpeakerCalculator.
	 */
	void addActiveSpeakerListener(ActiveSpeakerCalculator.ActiveSpeakerListener listener);
	void removeActiveSpeakerListener(ActiveSpeakerCalculator.ActiveSpeakerListener listener);

	RealtimeSubtitleView getRealtimeSubtitleView();

	MeetingInfo getMeetingInfo();

	boolean isLocked();

	boolean isInMeeting();

	ShareScreenController getShareScreenController();

	AudioController getAudioController();

	/**
	 * addModelListener and removeModelListener sit apart in the interface but form one pair for
	 * MeetingDataModel.ModelListener callbacks, so keep them in step when changing either.
	 */
	void addModelListener(MeetingDataModel.ModelListener listener);

	InMeetingData.MinutesStatusData getMinutesStatusData();

	void addMeetingEventListener(MeetingModel.MeetingEventListener status);

	void removeMeetingEventListener(MeetingModel.MeetingEventListener status);

	void removeParticipantListener(ParticipantControl.ParticipantListener listener);
	void addParticipantListener(ParticipantControl.ParticipantListener listener);

	/**
	 * getSession and getCurrentSession both return a MeetingSession; nothing in the interface
	 * states how the two relate, so check the implementing class before swapping one for the
	 * other.
	 */
	MeetingSession getSession();

	void reportCallEvent(CallEventBuilder callEventBuilder);

	boolean isEnded();

	Participant getParticipant(ByteviewUser byteviewUser);

	List<Participant> getParticipants();

	void addOnlineListener(OnlineListener listener);
	void removeOnlineListener(OnlineListener listener);

	<T extends IConstructionConfig> T getService(Class<T> clazz);



	/**
	 * getVideoChatType and getType share the return type VideoChat.Type; the interface does not
	 * declare them equal.
	 */
	VideoChat.Type getVideoChatType();

	VideoChatSettings.SubType getSubType();

	boolean isLiveStreaming();

	String getTenantId();

	ReactionView getReactionView();

	StreamControl getStreamControl();
	StreamManagerGlobal getStreamManager();

	/**
	 * The flag, named isShareScreen, selects between a share-screen holder and a regular one.
	 */
	VideoViewHolder getVideoViewHolder(boolean isShareScreen);
	VcBatteryMonitor getBatteryMonitor();

	MeetingModel getMeetingModel();

	HostShareScreenControl getHostShareScreenControl();

	boolean isSubtitleOn();

	boolean isOneOnOne();

	/**
	 * The meaning of the bool argument is defined by the implementing class alone.
	 */
	VideoViewModule getVideoViewModule(boolean bool);

	boolean isReady();

	InMeetingData.ScreenSharedData getScreenSharedData();
	InMeetingData.TranscribeStatusData.Status getTranscribeStatus();

	NetworkQuality getNetworkQuality();

	void removeWatchListener(RoomOptions.WatchListener listener);

	/**
	 * getParticipantSettings and getRoomParticipantSettings both return ParticipantSettings; which
	 * settings each one covers is left to the implementation.
	 */
	ParticipantSettings getParticipantSettings();

	MeetingRouter getRouter();

	StringResolver getStringResolver();

	ByteviewUser getByteviewUser();

	void addMeetingListener(MeetingControl.MeetingListener listener);
	void removeMeetingListener(MeetingControl.MeetingListener listener);

	void removeModelListener(MeetingDataModel.ModelListener listener);

	ParticipantRole getParticipantRole();

	boolean isSharingScreen();

	UserComponentContext getUserComponentContext();

	MeetingState getMeetingState();

	boolean isInLobby();

	boolean isCalling();

	boolean isMinimized();

	void refresh();

	int getViewMode();

	int getParticipantCount();

	ParticipantMeetingRole getMeetingRole();

	FollowModel getFollowModel();

	boolean isWebinar();

	ShareState getShareState();

	String getUserId();

	boolean isMicrophoneOn();

	boolean isActive();

	String getSessionId();

	DisplayMode getDisplayMode();

	VideoChat.MeetingSource getMeetingSource();

	boolean isHost();

	void addFollowModelListener(FollowModel.FollowModelListener listener);
	void removeFollowModelListener(FollowModel.FollowModelListener listener);

	CountdownController getCountdownController();

	boolean isConnected();

	/**
	 * Watch listeners use the RoomOptions.WatchListener type, which ties them to the options
	 * handled by getRoomOptions and setRoomOptions.
	 */
	void addWatchListener(RoomOptions.WatchListener listener);

	void setRoomOptions(RoomOptions roomOptions);

	VideoChatUserService getVideoChatUserService();

	/**
	 * Unlike the other callback methods here, this takes a single listener through a setter rather
	 * than an add/remove pair.
	 */
	void setEventListener(EventListener listener);

	boolean isCameraOn();

	VideoChat.Type getType();

	MeetingSession getCurrentSession();

	void setForeground(boolean foreground);

	InMeetingData.RecordMeetingData.RecordingStatus getRecordingStatus();

	String getDeviceId();

	boolean isLandscape();
}
