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

    /** Whether the meeting is being streamed live. */
    public boolean isStreaming() { return liveStreaming; }

    /** Whether a stream is going out: a live stream or a shared video. */
    public boolean isActive() { return liveStreaming || videoSharing; }

    /** Whether the local participant is known, so the local stream can start. */
    public boolean isReady() { return selfSettings.get() != null; }

    public boolean isInMeeting() { return isReady(); }

    private java.util.function.Supplier<com.ss.android.vc.entity.ParticipantSettings> selfSettings = () -> null;

    /** Where the local participant's settings are read from (the meeting session). */
    public void setSelfSettings(java.util.function.Supplier<com.ss.android.vc.entity.ParticipantSettings> settings) { selfSettings = settings; }

    /** Whether the local camera is on; off when the local participant is unknown. */
    public boolean isCameraOn() {
        com.ss.android.vc.entity.ParticipantSettings s = selfSettings.get();
        return s != null && !s.isCameraMuted();
    }

    /** Whether the local microphone is off; off when the local participant is unknown. */
    public boolean isMuted() {
        com.ss.android.vc.entity.ParticipantSettings s = selfSettings.get();
        return s == null || s.isMicrophoneMuted();
    }
}
