/*
 * Receives the answer of a request: a value, or an error.
 */
package callback;

import android.os.Handler;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(ErrorInfo errorInfo);

    default Handler getExecutor() {
        return CallbackDefaults.getExecutor(this);
    }

    default void onErrorActionInvoked(ErrorInfo errorInfo) {
        CallbackDefaults.onErrorActionInvoked(this, errorInfo);
    }

    default void onErrorPopShown(ErrorInfo errorInfo) {
        CallbackDefaults.onErrorPopShown(this, errorInfo);
    }
}
