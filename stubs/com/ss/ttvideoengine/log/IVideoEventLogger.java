/*
 * Stand-in for the video player SDK's event-logger keys: the custom-info slots an engine reports.
 */
package com.ss.ttvideoengine.log;

public interface IVideoEventLogger {
    final class VideoEventCustomInfo {
        public static final int VIDEOEVENT_CUSTOM_INFO_COMPANY_ID = 1;

        private VideoEventCustomInfo() {
        }
    }
}
