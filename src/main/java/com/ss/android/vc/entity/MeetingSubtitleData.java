/*
 * One subtitle line: speaker and text.
 */
package com.ss.android.vc.entity;

/**
 * The speaker is a ByteviewUser, so speakers match by that class's equals rule; both fields stay
 * null until set.
 */
public class MeetingSubtitleData {
    private ByteviewUser speaker;
    private String text;

    public ByteviewUser getSpeaker() { return speaker; }
    public void setSpeaker(ByteviewUser speaker) { this.speaker = speaker; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
