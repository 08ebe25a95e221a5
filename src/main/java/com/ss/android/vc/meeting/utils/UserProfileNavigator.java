/*
 * Opens a user's profile from the meeting through the meeting router.
 */
package com.ss.android.vc.meeting.utils;

import meeting.MeetingSession;

import android.app.Activity;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;

public final class UserProfileNavigator {
    private UserProfileNavigator() {
    }

    /** Another user who is in the meeting. */
    public static boolean canShowProfile(meeting.MeetingSession session, ByteviewUser user) {
        // The session is dereferenced here, so it must not be null. The local user is excluded by
        // user id alone, so the same user on another device is excluded too.
        return user != null && !user.getUserId().equals(session.getUserId()) && ParticipantUtil.findParticipant(session, user) != null;
    }

    /**
     * The session must not be null, and nothing opens when it has no root control.
     */
    public static void showProfile(Activity activity, meeting.MeetingSession session, ByteviewUser user) {
        if (session.getRootControl() != null) showUserProfile(activity, session.getRootControl().getMeetingFacade(), user);
    }

    public static void showUserProfile(Activity activity, MeetingFacade facade, ByteviewUser user) {
        if (facade != null && facade.getMeetingRouter() != null && user != null) {
            // The route is the prefix followed by the user id, so a user id of 42 opens
            // "profile:42".
            facade.getMeetingRouter().open("profile:" + user.getUserId());
        }
    }

    public static void openUserProfile(Activity activity, MeetingSession session, ByteviewUser user) {
        if (session != null && user != null) {
            // Opens the same route as showUserProfile, but reaches the router through the
            // session's modules rather than through a facade.
            session.getModules().getMeetingRouter().open("profile:" + user.getUserId());
        }
    }
}
