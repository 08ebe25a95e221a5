/*
 * A small app log with a tag and a message, written through the app's Log.
 */
package logging;

import com.ss.android.lark.log.Log;

public final class AppLog {
    private AppLog() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
