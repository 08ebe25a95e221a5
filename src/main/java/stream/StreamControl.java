/*
 * The meeting's stream layout flags: video sharing, webinar, live streaming.
 */
package stream;

public class StreamControl {
    private boolean videoSharing;
    private boolean webinar;
    private boolean liveStreaming;

    public boolean isVideoSharing() { return videoSharing; }
    public void setVideoSharing(boolean sharing) { this.videoSharing = sharing; }
    public boolean isWebinar() { return webinar; }
    public void setWebinar(boolean webinar) { this.webinar = webinar; }
    public boolean isLiveStreaming() { return liveStreaming; }
    public void setLiveStreaming(boolean live) { this.liveStreaming = live; }
    public boolean isWebinarLive() { return webinar && liveStreaming; }
}
