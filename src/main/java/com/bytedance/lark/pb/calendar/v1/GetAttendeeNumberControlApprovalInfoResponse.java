/*
 * Message: who must approve an event's attendee number, with each approver's chatter info.
 */
package com.bytedance.lark.pb.calendar.v1;

import java.util.List;

public final class GetAttendeeNumberControlApprovalInfoResponse {
    public final List<ChatterInfo> approvers;

    public GetAttendeeNumberControlApprovalInfoResponse(List<ChatterInfo> approvers) {
        this.approvers = approvers;
    }

    /** Message: a chatter's display name and avatar key. */
    public static final class ChatterInfo {
        public final String name;
        public final String avatar;

        public ChatterInfo(String name, String avatar) {
            this.name = name;
            this.avatar = avatar;
        }
    }
}
