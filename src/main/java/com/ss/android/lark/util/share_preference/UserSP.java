/*
 * Per-user preferences: one file per user id; getInstance is the current user's.
 */
package com.ss.android.lark.util.share_preference;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserSP extends BaseSP {
    private static final String DEFAULT_USER = "default";
    private static final Map<String, UserSP> USERS = new ConcurrentHashMap<>();
    private static volatile String currentUserId = DEFAULT_USER;

    private UserSP(String userId) {
        super("user_sp_" + userId);
    }

    public static String getCurrentUserId() {
        return currentUserId;
    }

    public static UserSP getInstance() {
        return USERS.computeIfAbsent(currentUserId, UserSP::new);
    }

    /** The preferences already opened for this user, or null. */
    public static UserSP getUserSPById(String userId) {
        return userId == null ? null : USERS.get(userId);
    }
}
