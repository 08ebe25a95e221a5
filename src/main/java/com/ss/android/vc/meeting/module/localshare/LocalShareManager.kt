/*
 * Sharing from this device to a meeting room; the callback hears how a meeting-number join ended.
 */
package com.ss.android.vc.meeting.module.localshare

class LocalShareManager {
    interface LocalShareCallback {
        fun onSuccess(meetingId: String)

        fun onError(errorCode: Int)
    }
}
