/*
 * A stream subscription spec: the scene it is for and the resolution it asks.
 */
package com.ss.android.vc.meeting.framework.meeting.rtcstream;

public class StreamSpec {
    public enum Scene { MEETING_GRID, MEETING_FULL_VIEW, FLOATING_WINDOW, UNKNOWN }

    public enum Resolution {
        /**
         * Each level is 16:9, for example HALF_SCREEN is 640 by 360, half of FULL_SCREEN in each
         * direction.
         */
        THUMBNAIL(320, 180), HALF_SCREEN(640, 360), FULL_SCREEN(1280, 720);

        public final int width;
        public final int height;

        Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final Scene scene;
    public final Resolution resolution;
    /**
     * The frame rate sits on the spec rather than the Resolution, so the same size can be asked
     * for at different rates.
     */
    public final int fps;

    public StreamSpec(Scene scene, Resolution resolution, int fps) {
        this.scene = scene;
        this.resolution = resolution;
        this.fps = fps;
    }
}
