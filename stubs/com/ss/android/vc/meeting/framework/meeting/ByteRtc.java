/*
 * Stand-in for the RTC engine: hands out plain render views and keeps what it was told (remote
 * user priorities, mini-icon bindings, released views).
 */
package com.ss.android.vc.meeting.framework.meeting;

import android.view.View;

import com.ss.android.lark.utils.LarkContext;
import com.ss.android.vc.irtc.RtcConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import miniicon.MiniIconViewData;

public class ByteRtc {
    private final Map<String, RtcConstants.RemoteUserPriority> priorities = new HashMap<>();
    private final Map<View, MiniIconViewData> miniIcons = new HashMap<>();
    private final List<View> liveViews = new ArrayList<>();

    // Local video: whether the camera stream is muted.
    private boolean videoMute;

    public synchronized void muteLocalVideo(boolean mute) { videoMute = mute; }
    public synchronized boolean isLocalVideoMuted() { return videoMute; }

    public synchronized View createRenderView(boolean isOverlay) {
        View view = new View(LarkContext.getApplication());
        liveViews.add(view);
        return view;
    }

    public synchronized void releaseRenderView(View view) {
        liveViews.remove(view);
        miniIcons.remove(view);
    }

    public synchronized void setRemoteUserPriority(String roomId, String rtcJoinId, RtcConstants.RemoteUserPriority priority) {
        priorities.put(rtcJoinId, priority);
    }

    public synchronized RtcConstants.RemoteUserPriority getRemoteUserPriority(String rtcJoinId) {
        return priorities.get(rtcJoinId);
    }

    public synchronized void bindMiniIcon(View view, MiniIconViewData data) {
        miniIcons.put(view, data);
    }

    public synchronized boolean isLive(View view) {
        return liveViews.contains(view);
    }

    // Local audio: internet audio stream, audio enabled, mute, audience mode.
    private boolean internetAudio = true;
    private boolean audioEnabled = true;
    private boolean mute;
    private boolean audienceMode;

    public synchronized void startInternetAudio() { internetAudio = true; }
    public synchronized void stopInternetAudio() { internetAudio = false; }
    public synchronized boolean isInternetAudio() { return internetAudio; }
    public synchronized void setAudioEnabled(boolean enabled) { audioEnabled = enabled; }
    public synchronized boolean isAudioEnabled() { return audioEnabled; }
    public synchronized void setMute(boolean mute) { this.mute = mute; }
    public synchronized boolean isMute() { return mute; }
    public synchronized void setAudienceMode(boolean audienceMode) { this.audienceMode = audienceMode; }
    public synchronized boolean isAudienceMode() { return audienceMode; }

    // Effects: the effect token, applied effects by panel, background blur and image, speaker, preview.
    private String token;
    private final Map<String, String> effects = new HashMap<>();
    private boolean backgroundBlur;
    private String backgroundImage;
    private boolean speakerMode = true;
    private boolean previewing;

    public synchronized void setToken(String token) { this.token = token; }
    public synchronized String getToken() { return token; }

    public synchronized void applyEffect(String resPath, String resId, String panel, String category, int tagNums,
            int[] params, String[] tags, int effectType, String contextId) {
        effects.put(panel, resId);
    }

    public synchronized void cancelEffect(String panel) { effects.remove(panel); }
    public synchronized boolean hasEffects() { return !effects.isEmpty() || backgroundBlur || backgroundImage != null; }
    public synchronized String getEffect(String panel) { return effects.get(panel); }
    public synchronized void enableBackgroundBlur(boolean enabled) { backgroundBlur = enabled; }
    public synchronized boolean isBackgroundBlurEnabled() { return backgroundBlur; }
    public synchronized void setBackgroundImage(String name) { backgroundImage = name; }
    public synchronized String getBackgroundImage() { return backgroundImage; }
    public synchronized void setSpeakerMode(boolean speaker) { speakerMode = speaker; }
    public synchronized boolean isSpeakerMode() { return speakerMode; }
    public synchronized void startPreview() { previewing = true; }
    public synchronized void stopPreview() { previewing = false; }
    public synchronized boolean isPreviewing() { return previewing; }
    public synchronized void unbindRenderView(View view) { releaseRenderView(view); }
}
