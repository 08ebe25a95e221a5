/*
 * Opens a user's profile from the meeting through the meeting router.
 */
package com.ss.android.vc.meeting.utils;

import android.app.Activity;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;

public final class UserProfileNavigator {
    private UserProfileNavigator() {
    }

    public static void showUserProfile(Activity activity, MeetingFacade facade, ByteviewUser user) {
        if (facade != null && facade.getMeetingRouter() != null && user != null) {
            facade.getMeetingRouter().open("profile:" + user.getUserId());
        }
    }
}
