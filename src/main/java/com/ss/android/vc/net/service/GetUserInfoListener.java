/*
 * Receives the user info a user-service request answered.
 */
package com.ss.android.vc.net.service;

public interface GetUserInfoListener {
    void onGetUserInfo(VideoChatUser user);
}
