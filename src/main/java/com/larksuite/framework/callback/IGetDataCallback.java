/*
 * Delivers the result of an asynchronous call: the value through onSuccess, or the failure
 * through onError.
 */
package com.larksuite.framework.callback;

import com.larksuite.framework.callback.Entity.ErrorResult;

public interface IGetDataCallback<T> {
    void onError(ErrorResult err);

    void onSuccess(T data);
}
