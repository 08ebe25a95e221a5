/*
 * The width, height and frame rate a video stream is subscribed at.
 */
package com.ss.android.vc.meeting.framework.meeting.rtcstream;

public class ResolutionConfig {
    public final int width;
    public final int height;
    public final int fps;

    public ResolutionConfig(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }
}
