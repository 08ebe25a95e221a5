/*
 * The status bar's shared state that other modules keep: lock, recording and minutes flags.
 */
package com.ss.android.vc.meeting.module.topbar.statusbar

class StatusBarLiveData {
    var isLocked = false
    var isRecording = false
    var isMinutesOn = false
}
