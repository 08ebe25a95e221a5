/*
 * The sign-in API: switches the foreground account to a user signed in on this device.
 */
package com.ss.android.lark.passport_api;

import android.content.Context;

import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.passport.signinsdk_api.contants.ExternalSwitchReason;

import userswitch.AccountChangeEvent;

public interface IPassportApi {
    void switchUser(Context context, String userId, ExternalSwitchReason reason, IGetDataCallback<AccountChangeEvent> callback);
}
