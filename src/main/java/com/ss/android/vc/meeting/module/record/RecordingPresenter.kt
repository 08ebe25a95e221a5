/*
 * The recording view's presenter as other modules ask it: whether the recording view shows.
 */
package com.ss.android.vc.meeting.module.record

interface RecordingPresenter {
    fun isShowing(): Boolean
}
