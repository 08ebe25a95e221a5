/*
 * The meeting's recording state: recording, pending, and the status the backend gave.
 */
package h16;

import com.ss.android.vc.entity.InMeetingData;

public class RecordControl {
    private boolean recording;
    private boolean recordingPending;
    private InMeetingData.RecordMeetingData.RecordingStatus recordingStatus = InMeetingData.RecordMeetingData.RecordingStatus.NONE;

    public boolean isRecording() { return recording; }
    public void setRecording(boolean recording) { this.recording = recording; }
    public boolean isRecordingPending() { return recordingPending; }
    public void setRecordingPending(boolean pending) { this.recordingPending = pending; }
    public InMeetingData.RecordMeetingData.RecordingStatus getRecordingStatus() { return recordingStatus; }
    public void setRecordingStatus(InMeetingData.RecordMeetingData.RecordingStatus status) { this.recordingStatus = status; }
}
