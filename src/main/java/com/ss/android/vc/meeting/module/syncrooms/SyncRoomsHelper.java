/*
 * Finds the user that stands for "me" in a meeting model.
 */
package com.ss.android.vc.meeting.module.syncrooms;

import com.ss.android.vc.entity.ByteviewUser;
import com.ss.android.vc.meeting.model.MeetingModel;

public final class SyncRoomsHelper {
    private SyncRoomsHelper() {
    }

    public static ByteviewUser getSelfUser(MeetingModel model) {
        return model != null ? model.getSelfUser() : null;
    }
}
