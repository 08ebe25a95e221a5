/*
 * Wraps a callback so that its results are delivered on the main thread.
 */
package com.larksuite.framework.callback;

import com.larksuite.framework.callback.Entity.ErrorResult;

public class UIGetDataCallback<T> implements IGetDataCallback<T> {
    private final IGetDataCallback<T> callback;

    public UIGetDataCallback(IGetDataCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorResult err) {
        UICallbackExecutor.execute(() -> callback.onError(err));
    }

    @Override
    public void onSuccess(T data) {
        UICallbackExecutor.execute(() -> callback.onSuccess(data));
    }
}
