/*
 * H5 log helper: writes one info line through the app log.
 */
package log;

import com.ss.android.lark.log.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
