/*
 * Stand-in for the meeting SDK and its backend: keeps meetings, users, settings and identities
 * in memory, creates a meeting when asked to start one, joins the local user to a meeting (making
 * its MeetingSession), gives each participant an RTC join id, answers requests from what it holds, and
 * delivers pushes to the handler registered for the push's class; it also publishes votes and takes
 * each participant's choice.
 */
package com.ss.android.vc.sdk;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.entity.InMeetingUpdateMessage;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.framework.manager.MeetingManager;
import com.ss.android.vc.net.push.base.PushHandler;
import com.ss.android.vc.net.service.VideoChatUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meeting.MeetingSession;

public final class VcSdk {
    private static final VcSdk INSTANCE = new VcSdk();

    private final Map<Class<?>, PushHandler<?>> handlers = new HashMap<>();
    private final Map<String, MeetingSession> meetings = new HashMap<>();
    private final Map<String, VideoChatUser> users = new HashMap<>();
    private final Map<String, String> settings = new HashMap<>();
    private final Map<String, String> identities = new HashMap<>();

    public static VcSdk get() { return INSTANCE; }

    public synchronized <T> void registerPushHandler(Class<T> dataClass, PushHandler<T> handler) {
        handlers.put(dataClass, handler);
    }

    /** Delivers a push to the handler registered for its class, each participant it upserts given its RTC join id; false when no handler is. */
    @SuppressWarnings("unchecked")
    public boolean push(Object data) {
        if (data instanceof InMeetingUpdateMessage) giveRtcJoinIds(((InMeetingUpdateMessage) data).getUpsertParticipants());
        PushHandler<Object> handler;
        synchronized (this) {
            handler = (PushHandler<Object>) handlers.get(data.getClass());
        }
        if (handler == null) return false;
        handler.onPushData(data);
        return true;
    }

    /** The local user (self) joins the meeting with the given participants, each given its RTC join id (its user and device); the session is kept by the MeetingManager. Who rings the local user (the caller of a call, else the inviter) is taken from the users the server knows. */
    public synchronized MeetingSession joinMeeting(VideoChat videoChat, ByteviewUser self, List<Participant> participants) {
        giveRtcJoinIds(participants);
        MeetingSession session = new MeetingSession(videoChat, self.getUserId());
        videoChat.setParticipants(new ArrayList<>(participants));
        session.getInfoHolder().getModel().setSelfUser(self);
        session.setHostShareController(new com.ss.android.vc.meeting.module.hostsharescreen.ScreenShareCapture(self.getUserId()));
        com.ss.android.vc.entity.InMeetingUpdateMessage update = new com.ss.android.vc.entity.InMeetingUpdateMessage();
        update.setMeetingId(videoChat.getId());
        update.setUpsertParticipants(new ArrayList<>(participants));
        session.getInfoHolder().getModel().onInMeetingUpdate(update);
        session.getInfoHolder().getModel().setStartTime(System.currentTimeMillis());
        if (videoChat.getVideoChatSettings() != null && videoChat.getVideoChatSettings().isE2eeMeeting()) {
            session.getSecuritySetting().setEncryptedMeeting(true);
            session.getSecuritySetting().setEncryptInfo(new meeting.MeetingModules.EncryptInfo(meeting.MeetingModules.EncryptInfo.Algorithm.AES_256_GCM, getMeetingSecret(videoChat.getId())));
        }
        if (videoChat.getType() == VideoChat.Type.CALL && videoChat.getHostId() != null && !videoChat.getHostId().equals(self.getUserId())) {
            session.getCallerInfo().setSingleCallerUser(users.get(videoChat.getHostId()));
        } else if (videoChat.getInviteId() != null && !videoChat.getInviteId().equals(self.getUserId())) {
            session.getCallerInfo().setMultiCaller(users.get(videoChat.getInviteId()));
        }
        meetings.put(videoChat.getId(), session);
        MeetingManager.getInstance().addMeeting(session);
        return session;
    }

    /** A participant in a meeting has an RTC join id: one for its user and device, unless it has one. */
    private static void giveRtcJoinIds(List<Participant> participants) {
        if (participants != null) for (Participant p : participants) if (p.getRtcJoinId() == null) p.setRtcJoinId("rtc-" + p.getId() + "-" + p.getDeviceId());
    }

    private int created;

    /** The server creates a meeting with the caller as owner, host and only participant, gives it a number and the asked topic, and joins the caller to it. */
    public synchronized MeetingSession startMeeting(ByteviewUser self, String topic) {
        created++;
        VideoChat videoChat = new VideoChat();
        videoChat.setId("vc-" + created);
        videoChat.setType(VideoChat.Type.MEET);
        videoChat.setMeetingOwner(self);
        videoChat.setHostId(self.getUserId());
        videoChat.setHostType(self.getParticipantType());
        Participant host = new Participant(self.getUserId(), self.getDeviceId(), self.getParticipantType());
        host.setHost(true);
        host.getParticipantSettings().setInMeetingName(com.ss.android.lark.passportc.api.Passport.getInstance().nameOf(self.getUserId()));
        MeetingSession session = joinMeeting(videoChat, self, new ArrayList<>(java.util.Collections.singletonList(host)));
        session.getInfoHolder().getMeetingInfo().setMeetingNumber(String.format(java.util.Locale.ROOT, "%09d", created));
        session.getInfoHolder().getModel().getMeetingInfoModel().setTopic(topic);
        return session;
    }

    public synchronized void leaveMeeting(String meetingId) {
        MeetingSession session = meetings.remove(meetingId);
        if (session != null) {
            session.setMeetingEnded(true);
            MeetingManager.getInstance().removeMeeting(session);
        }
    }

    public synchronized MeetingSession getMeeting(String meetingId) { return meetings.get(meetingId); }

    private final Map<String, String> meetingSecrets = new HashMap<>();

    /** The secret an encrypted meeting's chat is sealed with, made once per meeting. */
    public synchronized String getMeetingSecret(String meetingId) { return meetingSecrets.computeIfAbsent(meetingId, id -> java.util.UUID.randomUUID().toString()); }

    public synchronized void putUser(VideoChatUser user) { users.put(user.getId(), user); }
    public synchronized VideoChatUser getUser(String id) { return users.get(id); }

    public synchronized void putSetting(String key, String value) { settings.put(key, value); }
    public synchronized String getSetting(String key) { return settings.get(key); }

    /** Records a verified identity: the (etk, iat) pair that two-element verification accepts. */
    public synchronized void putIdentity(String etk, String iat) { identities.put(etk, iat); }
    public synchronized boolean verifyIdentity(String etk, String iat) { return iat != null && iat.equals(identities.get(etk)); }

    private final Map<String, com.ss.android.vc.entity.MeetingAISummaryData> aiSummaries = new HashMap<>();
    private final Map<String, Boolean> recordings = new HashMap<>();

    /** The AI summary the backend has made for a meeting so far. */
    public synchronized void putAiSummary(String meetingId, com.ss.android.vc.entity.MeetingAISummaryData data) { aiSummaries.put(meetingId, data); }
    public synchronized com.ss.android.vc.entity.MeetingAISummaryData getAiSummary(String meetingId) { return aiSummaries.get(meetingId); }

    /** Starts or stops the cloud recording of a joined meeting; false for a meeting the SDK does not hold. */
    public synchronized boolean requestRecording(String meetingId, boolean start) {
        if (!meetings.containsKey(meetingId)) return false;
        recordings.put(meetingId, start);
        return true;
    }
    public synchronized boolean isRecording(String meetingId) { return Boolean.TRUE.equals(recordings.get(meetingId)); }

    private int docShares;

    /**
     * The server starts a document share (or, with null, stops it) in a meeting it holds: it gives
     * the share a new id and pushes the meeting's in-meeting info carrying it; false for an unknown meeting.
     */
    public boolean shareDocument(String meetingId, com.ss.android.vc.entity.follow.FollowInfo info) {
        MeetingSession session;
        synchronized (this) {
            session = meetings.get(meetingId);
            if (session == null) return false;
            if (info != null) info.setShareId(meetingId + "-doc" + (++docShares));
        }
        com.ss.android.vc.entity.VideoChatInMeetingInfo next = nextInMeetingInfo(session);
        next.setFollowInfo(info);
        pushInMeetingInfo(meetingId, next);
        return true;
    }

    /** A copy of the meeting's current in-meeting info, for the server to change one part of and push. */
    private static com.ss.android.vc.entity.VideoChatInMeetingInfo nextInMeetingInfo(MeetingSession session) {
        com.ss.android.vc.entity.VideoChatInMeetingInfo current = session.getInfoHolder().getFollowModel().getInMeetingInfo();
        com.ss.android.vc.entity.VideoChatInMeetingInfo next = new com.ss.android.vc.entity.VideoChatInMeetingInfo();
        if (current != null) {
            next.setPassword(current.getPassword());
            next.setLiveInfo(current.getLiveInfo());
            next.setMinutesStatusData(current.getMinutesStatusData());
            next.setScreenSharedData(current.getScreenSharedData());
            next.setInterpretationSettingEntity(current.getInterpretationSettingEntity());
            next.setWhiteboardInfo(current.getWhiteboardInfo());
            next.setFollowInfo(current.getFollowInfo());
            next.setTranscribeStatusData(current.getTranscribeStatusData());
        }
        return next;
    }

    /** Pushes the meeting's changed in-meeting info. */
    private void pushInMeetingInfo(String meetingId, com.ss.android.vc.entity.VideoChatInMeetingInfo info) {
        com.ss.android.vc.entity.InMeetingChangedInfo changed = new com.ss.android.vc.entity.InMeetingChangedInfo();
        changed.setMeetingId(meetingId);
        changed.setInMeetingInfo(info);
        push(changed);
    }

    /** A client turns a held meeting's minutes on or off: the server pushes the new status with the in-meeting info and answers; an unknown meeting is an error. */
    public void updateMinutesStatus(String meetingId, boolean open, callback.ResultCallback<com.ss.android.lark.pb.videochat.UpdateMinutesStatusResponse> callback) {
        MeetingSession session;
        synchronized (this) { session = meetings.get(meetingId); }
        if (session == null) {
            callback.onError(new callback.ErrorInfo(404, "no meeting " + meetingId));
            return;
        }
        com.ss.android.vc.entity.InMeetingData.MinutesStatusData status = new com.ss.android.vc.entity.InMeetingData.MinutesStatusData();
        status.setStatus(open ? com.ss.android.vc.entity.InMeetingData.MinutesStatusData.Status.OPEN : com.ss.android.vc.entity.InMeetingData.MinutesStatusData.Status.CLOSE);
        com.ss.android.vc.entity.VideoChatInMeetingInfo next = nextInMeetingInfo(session);
        next.setMinutesStatusData(status);
        pushInMeetingInfo(meetingId, next);
        callback.onSuccess(new com.ss.android.lark.pb.videochat.UpdateMinutesStatusResponse());
    }

    private int documents;

    /** The server creates a document of the type for a held meeting and answers its url (type, meeting and a running number); null for a meeting it does not hold. */
    public synchronized String createDocument(String meetingId, com.ss.android.vc.entity.request.CreateDocEntityRequest.CreateDocType type) {
        if (meetingId == null || type == null || !meetings.containsKey(meetingId)) return null;
        documents++;
        return "https://docs.example.com/" + type.name().toLowerCase(java.util.Locale.ROOT) + "/" + meetingId + "-" + documents;
    }

    private final Map<String, Boolean> transcriptions = new HashMap<>();

    /**
     * A client asks the server to turn a held meeting's transcription on or off: the server runs or
     * stops the speech engine for it and pushes the meeting's in-meeting info with the new status;
     * false for an unknown meeting.
     */
    public boolean requestTranscription(String meetingId, boolean on) {
        MeetingSession session;
        synchronized (this) {
            session = meetings.get(meetingId);
            if (session == null) return false;
            transcriptions.put(meetingId, on);
        }
        if (on) com.ss.android.vc.speech.SpeechEngine.get().start(meetingId); else com.ss.android.vc.speech.SpeechEngine.get().stop(meetingId);
        com.ss.android.vc.entity.InMeetingData.TranscribeStatusData status = new com.ss.android.vc.entity.InMeetingData.TranscribeStatusData();
        status.setStatus(on ? com.ss.android.vc.entity.InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_ON : com.ss.android.vc.entity.InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_OFF);
        com.ss.android.vc.entity.VideoChatInMeetingInfo next = nextInMeetingInfo(session);
        next.setTranscribeStatusData(status);
        pushInMeetingInfo(meetingId, next);
        return true;
    }

    public synchronized boolean isTranscribing(String meetingId) { return Boolean.TRUE.equals(transcriptions.get(meetingId)); }

    private final Map<String, List<String>> reactions = new HashMap<>();

    /** The server takes a participant's reaction in a meeting it holds and pushes it to the meeting as an interaction message; false for an unknown meeting. */
    public boolean sendReaction(String meetingId, String userId, String reactionKey) {
        synchronized (this) {
            if (!meetings.containsKey(meetingId) || reactionKey == null) return false;
            reactions.computeIfAbsent(meetingId, k -> new ArrayList<>()).add(userId + ":" + reactionKey);
        }
        interaction.InteractionMessage message = new interaction.InteractionMessage();
        message.setId(meetingId + "-r" + getReactions(meetingId).size());
        message.setType(com.ss.android.vc.meeting.module.reaction.entity.InteractionMessageType.REACTION);
        message.setContent(reactionKey);
        message.setFromUserId(userId);
        com.ss.android.vc.entity.InteractionPushData data = new com.ss.android.vc.entity.InteractionPushData();
        data.setMessages(new ArrayList<>(java.util.Collections.singletonList(message)));
        data.setReactionMsgCount(getReactions(meetingId).size());
        push(data);
        return true;
    }

    /** The reactions the server took in a meeting, as "userId:key". */
    public synchronized List<String> getReactions(String meetingId) { return new ArrayList<>(reactions.getOrDefault(meetingId, new ArrayList<>())); }

    private final Map<String, java.util.Set<String>> voteOptions = new HashMap<>();
    private final Map<String, Map<String, String>> voteChoices = new HashMap<>();

    /** The server publishes a vote in a meeting it holds, keeping its options, and pushes the vote to the meeting; false for an unknown meeting. */
    public boolean publishVote(String meetingId, com.ss.android.vc.entity.vote.MeetingVoteInfo vote) {
        synchronized (this) {
            if (!meetings.containsKey(meetingId)) return false;
            java.util.Set<String> options = new java.util.HashSet<>();
            for (com.ss.android.vc.entity.vote.VoteOptionInfo o : vote.getOptions()) options.add(o.getOptionId());
            voteOptions.put(meetingId + "/" + vote.getVoteId(), options);
            voteChoices.put(meetingId + "/" + vote.getVoteId(), new java.util.LinkedHashMap<>());
        }
        push(vote);
        return true;
    }

    /** A participant's choice in a published vote: taken once per user and only for one of its options. */
    public synchronized boolean submitVote(String meetingId, String voteId, String optionId, String userId) {
        String key = meetingId + "/" + voteId;
        java.util.Set<String> options = voteOptions.get(key);
        if (options == null || !options.contains(optionId) || voteChoices.get(key).containsKey(userId)) return false;
        voteChoices.get(key).put(userId, optionId);
        return true;
    }

    /** The choices the server took in a vote, by user. */
    public synchronized Map<String, String> getVoteChoices(String meetingId, String voteId) {
        return new HashMap<>(voteChoices.getOrDefault(meetingId + "/" + voteId, new HashMap<>()));
    }

    public synchronized void reset() {
        voteOptions.clear();
        voteChoices.clear();
        docShares = 0;
        reactions.clear();
        aiSummaries.clear();
        recordings.clear();
        transcriptions.clear();
        for (MeetingSession s : meetings.values()) MeetingManager.getInstance().removeMeeting(s);
        meetings.clear();
        users.clear();
        settings.clear();
        identities.clear();
        meetingSecrets.clear();
    }
}
