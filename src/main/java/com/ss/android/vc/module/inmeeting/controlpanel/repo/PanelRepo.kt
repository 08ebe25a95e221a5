/*
 * The in-meeting control panel's data: which controls it holds.
 */
package com.ss.android.vc.module.inmeeting.controlpanel.repo

import event.RtcJoinEvent

interface PanelRepo {
    /** A participant joined the RTC room; a repo that shows RTC participants takes it in. */
    fun postEvent(event: RtcJoinEvent) {}
}
