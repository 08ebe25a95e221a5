/*
 * An AI summary of the meeting so far: its text.
 */
package com.ss.android.vc.entity;

public class MeetingAISummaryData {
    private String summary;

    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
}
