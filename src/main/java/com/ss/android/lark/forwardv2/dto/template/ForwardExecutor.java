/*
 * Does the forward once the picker has its targets, and tells the picker through Callback when it
 * has finished.
 */
package com.ss.android.lark.forwardv2.dto.template;

import android.os.Bundle;

import com.larksuite.framework.callback.Entity.ErrorResult;
import com.ss.android.lark.forwardv2.dto.ForwardTarget;

import java.util.List;

public interface ForwardExecutor {
    void execute(List<ForwardTarget> targets, Bundle extraInfo, Callback callback);

    interface Callback {
        void onSuccess(int code, Object data);

        void onError(ErrorResult error);
    }
}
