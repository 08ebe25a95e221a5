/*
 * Stand-in for the sign-in host's session of one user: the user's id.
 */
package com.ss.android.lark.passportc.api;

public final class UserSession {
    private final String userId;

    public UserSession(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
