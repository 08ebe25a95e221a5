/*
 * The meeting's transcription status.
 */
package com.ss.android.vc.meeting.module.transcribe.status;

import com.ss.android.vc.entity.InMeetingData;

public class TranscribeStatusHelper {
    private InMeetingData.TranscribeStatusData.Status status = InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_UNKNOWN;

    public InMeetingData.TranscribeStatusData.Status getStatus() { return status; }
    public void setStatus(InMeetingData.TranscribeStatusData.Status status) { this.status = status; }
    public boolean isTranscribing() { return status == InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_ON; }
    public boolean isPending() { return status == InMeetingData.TranscribeStatusData.Status.TRANSCRIPT_PENDING; }
    public boolean isTranscribingActive() { return isTranscribing(); }
    public boolean isTranscribePending() { return isPending(); }
}
