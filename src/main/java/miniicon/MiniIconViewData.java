/*
 * The small mic/name overlay a render view shows over a video.
 */
package miniicon;

public class MiniIconViewData {
    private boolean micMuted;

    public boolean isMicMuted() { return micMuted; }
    public void setMicMuted(boolean micMuted) { this.micMuted = micMuted; }
}
