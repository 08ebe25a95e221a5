/*
 * Wraps callbacks so that a model can cancel them all at once: after cancelCallbacks, results of
 * calls still under way are dropped instead of reaching a destroyed view.
 */
package com.larksuite.framework.callback;

import com.larksuite.framework.callback.Entity.ErrorResult;

public class CallbackManager {
    private volatile boolean cancelled;

    public <T> IGetDataCallback<T> wrapCallback(final IGetDataCallback<T> callback) {
        return new IGetDataCallback<T>() {
            @Override
            public void onError(ErrorResult err) {
                if (!cancelled && callback != null) {
                    callback.onError(err);
                }
            }

            @Override
            public void onSuccess(T data) {
                if (!cancelled && callback != null) {
                    callback.onSuccess(data);
                }
            }
        };
    }

    public <T> IGetDataCallback<T> wrapAndAddCallback(IGetDataCallback<T> callback) {
        return wrapCallback(callback);
    }

    public <T> IGetDataCallback<T> wrapAndAddGetDataCallback(IGetDataCallback<T> callback) {
        return wrapCallback(callback);
    }

    public void cancelCallbacks() {
        cancelled = true;
    }
}
