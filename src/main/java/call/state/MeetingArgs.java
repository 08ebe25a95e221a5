/*
 * The arguments a meeting screen is opened with: the meeting id and where it was opened from.
 */
package call.state;

public class MeetingArgs {
    private String meetingId;
    private String source;

    public String getMeetingId() { return meetingId; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
}
