/*
 * A request to share the screen or a document to a meeting room: how the room was reached, what
 * is shared and whether the room must confirm.
 */
package com.ss.android.vc.entity.request;

public class ShareScreenToRoomEntityRequest {
    public enum JoinPath { SHARE_CODE, MEETING_NUMBER, USS }

    public enum ShareType { SCREEN, DOCUMENT, WHITEBOARD }

    public enum ConfirmSetting { UNKNOWN, NEED_CONFIRM, NO_CONFIRM }
}
