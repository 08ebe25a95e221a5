/*
 * A data callback that passes each answer on to the callback it wraps.
 */
package com.larksuite.framework.callback;

import com.larksuite.framework.callback.Entity.ErrorResult;

public class WrappedGetDataCallback<T> implements IGetDataCallback<T> {
    private final IGetDataCallback<T> wrapped;

    public WrappedGetDataCallback(IGetDataCallback<T> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onSuccess(T data) {
        wrapped.onSuccess(data);
    }

    @Override
    public void onError(ErrorResult err) {
        wrapped.onError(err);
    }
}
