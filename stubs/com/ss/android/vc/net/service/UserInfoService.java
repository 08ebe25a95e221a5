/*
 * Stand-in for the backend's user-info request: answers from the users the SDK stand-in holds,
 * on the main thread; an unknown user gets no answer.
 */
package com.ss.android.vc.net.service;

import com.ss.android.vc.common.utils.ThreadUtils;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.sdk.VcSdk;

public final class UserInfoService {
    private UserInfoService() {
    }

    public static void getUserInfoById(String meetingId, String userId, ParticipantType type, GetUserInfoListener listener) {
        VideoChatUser user = VcSdk.get().getUser(userId);
        if (user != null && listener != null) ThreadUtils.postOnUiThread(() -> listener.onGetUserInfo(user));
    }

    /** The same request made in the name of the session's user. */
    public static void getUserInfoByIdWithUserContext(session.UserComponentContext userContext, String meetingId, String userId,
                                                      ParticipantType type, boolean forceRefresh, GetUserInfoListener listener) {
        getUserInfoById(meetingId, userId, type, listener);
    }
}
