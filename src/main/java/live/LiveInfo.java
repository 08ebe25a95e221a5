/*
 * Whether the meeting is being live-streamed.
 */
package live;

public class LiveInfo {
    private boolean live;

    public boolean isLive() { return live; }
    public void setLive(boolean live) { this.live = live; }
}
