/*
 * The meeting's cache of the user profiles it has fetched.
 */
package com.ss.android.vc.net.service;

import java.util.HashMap;
import java.util.Map;

public class VideoChatUserService {
    private final Map<String, VideoChatUser> users = new HashMap<>();

    public synchronized void put(VideoChatUser user) { users.put(user.getId(), user); }
    public synchronized VideoChatUser get(String id) { return users.get(id); }
    /** The other party of a one-to-one call: the one user held, or null. */
    public synchronized VideoChatUser getSingleRemoteUser() { return users.size() == 1 ? users.values().iterator().next() : null; }
}
