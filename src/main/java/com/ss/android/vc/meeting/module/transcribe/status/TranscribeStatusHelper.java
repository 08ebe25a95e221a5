/*
 * The meeting's transcription status. It follows the in-meeting info the server pushes and tells
 * its listeners when the pushed status changes.
 */
package com.ss.android.vc.meeting.module.transcribe.status;

import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.VideoChatInMeetingInfo;
import com.ss.android.vc.meeting.model.FollowModel;

import java.util.concurrent.CopyOnWriteArrayList;

public class TranscribeStatusHelper implements FollowModel.FollowModelListener {
    /** Hears the meeting's transcription status change. */
    public interface Listener {
        void onTranscribeStatusChanged(InMeetingData.TranscribeStatusData.Status status);
    }

    private InMeetingData.TranscribeStatusData.Status status = InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_UNKNOWN;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public InMeetingData.TranscribeStatusData.Status getStatus() { return status; }
    public void setStatus(InMeetingData.TranscribeStatusData.Status status) { this.status = status; }
    public boolean isTranscribing() { return status == InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_ON; }
    public boolean isPending() { return status == InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_PENDING; }
    public boolean isTranscribingActive() { return isTranscribing(); }
    public boolean isTranscribePending() { return isPending(); }

    public void addListener(Listener listener) { listeners.addIfAbsent(listener); }
    public void removeListener(Listener listener) { listeners.remove(listener); }

    /** In-meeting info without transcription data leaves the status as it is. */
    @Override
    public void onInMeetingInfoChanged(VideoChatInMeetingInfo info) {
        InMeetingData.TranscribeStatusData data = info == null ? null : info.getTranscribeStatusData();
        if (data == null || data.getStatus() == status) return;
        status = data.getStatus();
        for (Listener l : listeners) l.onTranscribeStatusChanged(status);
    }
}
