/*
 * Per-user preferences: one file per user id; getInstance is the signed-in user's.
 */
package com.ss.android.lark.util.share_preference;

import com.ss.android.lark.utils.ApiUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import account.AccountApi;

public class UserSP extends BaseSP {
    private static final String DEFAULT_USER = "default";
    private static final Map<String, UserSP> USERS = new ConcurrentHashMap<>();

    private UserSP(String userId) {
        super("user_sp_" + userId);
    }

    /** The signed-in user's id, or "default" while nobody is signed in. */
    public static String getCurrentUserId() {
        String userId = ApiUtils.getApi(AccountApi.class).getCurrentUserId();
        return userId == null ? DEFAULT_USER : userId;
    }

    public static UserSP getInstance() {
        return USERS.computeIfAbsent(getCurrentUserId(), UserSP::new);
    }

    /** The preferences already opened for this user, or null. */
    public static UserSP getUserSPById(String userId) {
        return userId == null ? null : USERS.get(userId);
    }
}
