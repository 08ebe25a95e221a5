/*
 * Stand-in for the RTC engine's stream manager: keeps which stream each render view shows.
 */
package com.ss.android.vc.meeting.framework.meeting.rtcstream;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class StreamManagerGlobal {
    private final Map<View, String> bound = new HashMap<>();

    public synchronized void bindLocalView(View view, String streamId) { bound.put(view, streamId); }

    public synchronized void bindRemoteView(View view, String rtcJoinId, boolean mirror) { bound.put(view, rtcJoinId); }

    public synchronized void subscribeFullScreenStream(String rtcJoinId, int streamIndex, View view, boolean fullStream,
            ResolutionConfig config, StreamSpec.Scene scene, boolean front) {
        bound.put(view, rtcJoinId);
    }

    public synchronized void attachRenderView(View view, String streamId) { bound.put(view, streamId); }

    public synchronized String getBoundStream(View view) { return bound.get(view); }
}
