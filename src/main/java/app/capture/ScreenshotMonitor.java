/*
 * What the screenshot observer reads: the image columns it queries, the lower-case path keywords
 * that mark a screenshot, and the listener told of each screenshot.
 */
package app.capture;

import android.provider.MediaStore;

public final class ScreenshotMonitor {
    private ScreenshotMonitor() {
    }

    public static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN
    };

    public static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"
    };

    public interface Listener {
        void onScreenshot(String path, long dateTaken);
    }
}
