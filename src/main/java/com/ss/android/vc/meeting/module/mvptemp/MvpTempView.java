/*
 * The meeting screen's UI state that modules read: whether subtitles and the transcript are on.
 */
package com.ss.android.vc.meeting.module.mvptemp;

public class MvpTempView {
    private boolean subtitleOn;
    private boolean transcriptOn;

    public boolean isSubtitleOn() { return subtitleOn; }
    public void setSubtitleOn(boolean on) { this.subtitleOn = on; }
    public boolean isTranscriptOn() { return transcriptOn; }
    public void setTranscriptOn(boolean on) { this.transcriptOn = on; }
}
