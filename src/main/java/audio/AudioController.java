/*
 * The meeting's local audio state: mic muted and speaker on.
 */
package audio;

public class AudioController {
    private boolean micMuted = true;
    private boolean speakerOn = true;

    public boolean isMicMuted() { return micMuted; }
    public void setMicMuted(boolean muted) { this.micMuted = muted; }
    public boolean isSpeakerOn() { return speakerOn; }
    public void setSpeakerOn(boolean on) { this.speakerOn = on; }
}
