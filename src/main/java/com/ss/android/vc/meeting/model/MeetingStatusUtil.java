/*
 * What the meeting is showing: a followed document, a screen share or a whiteboard, and whether
 * the whiteboard is the local user's.
 */
package com.ss.android.vc.meeting.model;

import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo;
import com.ss.android.vc.meeting.module.MeetingRootControl;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;
import com.ss.android.vc.meeting.utils.ParticipantUtil;

public final class MeetingStatusUtil {
    private MeetingStatusUtil() {
    }

    public static boolean isFollowing(MeetingFacade facade) {
        return facade != null && facade.getFollowModel() != null && facade.getFollowModel().getFollowInfo() != null;
    }

    public static boolean isScreenSharing(MeetingFacade facade) {
        return facade != null && facade.isScreenSharing();
    }

    private static WhiteboardInfo whiteboard(MeetingFacade facade) {
        MeetingRootControl root = facade != null && facade.getSession() != null ? facade.getSession().getRootControl() : null;
        return root != null && root.getWhiteboardContract() != null ? root.getWhiteboardContract().getWhiteboardInfo() : null;
    }

    public static boolean isWhiteboardSharing(MeetingFacade facade) {
        return whiteboard(facade) != null;
    }

    public static boolean isSelfWhiteboardSharing(MeetingFacade facade) {
        WhiteboardInfo info = whiteboard(facade);
        Participant sharer = info != null ? ParticipantUtil.findParticipant(facade.getSession(), info.getSharer()) : null;
        return ParticipantUtil.isLocalUser(sharer);
    }
}
