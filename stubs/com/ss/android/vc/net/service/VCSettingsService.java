/*
 * Stand-in for the backend's settings request: answers a key from the settings the SDK stand-in
 * holds, and an error for a key it does not hold.
 */
package com.ss.android.vc.net.service;

import com.ss.android.vc.sdk.VcSdk;

import callback.ErrorInfo;
import callback.ResultCallback;

public final class VCSettingsService {
    private VCSettingsService() {
    }

    public static void getSettings(String key, ResultCallback<String> callback, boolean useCache) {
        String value = VcSdk.get().getSetting(key);
        if (value != null) callback.onSuccess(value); else callback.onError(new ErrorInfo(404, "no setting " + key));
    }
}
