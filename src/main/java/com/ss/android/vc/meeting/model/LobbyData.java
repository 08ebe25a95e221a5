/*
 * The participants waiting in the meeting's lobby, replaced by each lobby push; a user the host
 * admitted or removed (a manage result) leaves it.
 */
package com.ss.android.vc.meeting.model;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.meeting.module.lobby.pb.VCLobbyParticipant;

import java.util.ArrayList;
import java.util.List;

import lobby.LobbyPushData;

/**
 * As a ManageResultReceiver it receives the session's manage results, which remove admitted or
 * removed users from the lobby list.
 */
public class LobbyData implements meeting.MeetingSession.ManageResultReceiver {
    /** Hears changes of the lobby. */
    public interface Listener {
        void onLobbyChanged();
    }

    /** The pushed users become the lobby's participants. */
    public void updateLobby(LobbyPushData data) {
        // Each pushed user is wrapped in a new participant that carries only that user; a null
        // user list gives an empty lobby.
        List<VCLobbyParticipant> all = new ArrayList<>();
        if (data.getLobbyUsers() != null) for (ByteviewUser user : data.getLobbyUsers()) {
            VCLobbyParticipant participant = new VCLobbyParticipant();
            participant.setUser(user);
            all.add(participant);
        }
        // The pending list is kept as it was: a copy is read and handed back, and the listeners
        // are told.
        setLobbyParticipants(all, getPendingLobbyParticipants());
    }

    @Override
    public void onManageResult(com.ss.android.vc.meeting.module.lobby.pb.VCManageResult result) {
        boolean removed;
        synchronized (this) {
            // Removes every participant whose user id equals the result's id; participants with no
            // user or no id never match. The lock covers only the list change, so the listeners
            // below run without holding it.
            removed = lobbyParticipants.removeIf(p -> p.getUser() != null && p.getUser().getUserId() != null && p.getUser().getUserId().equals(result.getUserId()));
        }
        // Listeners hear only when something was removed; the pending list is left untouched.
        if (removed) for (LobbyDataListener l : dataListeners) l.onLobbyDataChanged();
    }

    /** Hears changes of the lobby's participants. */
    public interface LobbyDataListener {
        void onLobbyDataChanged();
    }

    private final java.util.concurrent.CopyOnWriteArrayList<LobbyDataListener> dataListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Both lists are guarded by this object's lock, and the getters return copies, so callers
     * cannot change them.
     */
    private final List<VCLobbyParticipant> lobbyParticipants = new ArrayList<>();
    private final List<VCLobbyParticipant> pendingLobbyParticipants = new ArrayList<>();
    private final java.util.Set<String> lockedParticipants = new java.util.HashSet<>();
    private String banner;
    private int pageIndex;

    public void addListener(LobbyDataListener listener) { dataListeners.addIfAbsent(listener); }
    public void removeListener(LobbyDataListener listener) { dataListeners.remove(listener); }

    /** Replaces the lobby's participants and those still pending admission, and tells the listeners. */
    public void setLobbyParticipants(List<VCLobbyParticipant> all, List<VCLobbyParticipant> pending) {
        // Both lists are cleared and refilled under one lock, so a reader never sees one replaced
        // and the other not.
        synchronized (this) {
            lobbyParticipants.clear();
            // A null list leaves that list empty.
            if (all != null) lobbyParticipants.addAll(all);
            pendingLobbyParticipants.clear();
            if (pending != null) pendingLobbyParticipants.addAll(pending);
        }
        for (LobbyDataListener l : dataListeners) l.onLobbyDataChanged();
    }

    public synchronized List<VCLobbyParticipant> getLobbyParticipants() { return new ArrayList<>(lobbyParticipants); }
    public synchronized List<VCLobbyParticipant> getPendingLobbyParticipants() { return new ArrayList<>(pendingLobbyParticipants); }
    /**
     * Counts only lobby participants; pending ones are not included.
     */
    public synchronized int getParticipantTotal() { return lobbyParticipants.size(); }
    /**
     * Locking an id twice keeps one entry, and unlocking an unknown id does nothing; lobby updates
     * never clear this set.
     */
    public void setParticipantLocked(String participantId, boolean locked) { if (locked) lockedParticipants.add(participantId); else lockedParticipants.remove(participantId); }
    public boolean isParticipantLocked(String participantId) { return lockedParticipants.contains(participantId); }
    public String getBanner() { return banner; }
    public void setBanner(String banner) { this.banner = banner; }
    /**
     * The same as setBanner(null).
     */
    public void clearBanner() { banner = null; }
    public int getPageIndex() { return pageIndex; }
    /**
     * Stored as given, with no range check against the participant count.
     */
    public void setPageIndex(int index) { this.pageIndex = index; }
}
