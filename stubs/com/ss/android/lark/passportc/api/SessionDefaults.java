/*
 * Stand-in for the sign-in host's fallback session, used while nobody is signed in.
 */
package com.ss.android.lark.passportc.api;

public final class SessionDefaults {
    private static final UserSession DEFAULT = new UserSession("");

    private SessionDefaults() {
    }

    public static UserSession defaultSession() {
        return DEFAULT;
    }
}
