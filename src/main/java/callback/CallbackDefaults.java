/*
 * What a result callback does when it does not say otherwise: answer on the main thread, and
 * only log error actions and error pop-ups.
 */
package callback;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.lark.log.Log;

public final class CallbackDefaults {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CallbackDefaults() {
    }

    public static Handler getExecutor(ResultCallback<?> callback) {
        return MAIN;
    }

    public static void onErrorActionInvoked(ResultCallback<?> callback, ErrorInfo errorInfo) {
        Log.w("ResultCallback", "error action: " + (errorInfo != null ? errorInfo.getErrorMessage() : null));
    }

    public static void onErrorPopShown(ResultCallback<?> callback, ErrorInfo errorInfo) {
        Log.w("ResultCallback", "error pop: " + (errorInfo != null ? errorInfo.getErrorMessage() : null));
    }
}
