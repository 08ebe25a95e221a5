/*
 * The app's file-space manager: which user's space files go to, taken from the account service.
 */
package com.ss.android.lark.vfs;

import com.ss.android.lark.utils.ApiUtils;

import account.AccountApi;

public final class VfsManager {
    public static final String DEFAULT_USER = "default";

    private VfsManager() {
    }

    /** The signed-in user's id; with useDefault, the shared default space when nobody is signed in. */
    public static String getCurrentUserId(boolean useDefault) {
        AccountApi api = ApiUtils.getApi(AccountApi.class);
        String userId = api != null ? api.getCurrentUserId() : null;
        if (userId == null || userId.isEmpty()) return useDefault ? DEFAULT_USER : "";
        return userId;
    }
}
