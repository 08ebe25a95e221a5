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

    private int deviceRefreshes;

    /** Re-reads the audio route (speaker, earpiece, headset) from the system. */
    public void refreshAudioDevice() {
        android.media.AudioManager am = (android.media.AudioManager) com.ss.android.lark.utils.LarkContext.getApplication().getSystemService(android.content.Context.AUDIO_SERVICE);
        if (am != null) speakerOn = am.isSpeakerphoneOn();
        deviceRefreshes++;
    }

    public int getDeviceRefreshes() { return deviceRefreshes; }
}
