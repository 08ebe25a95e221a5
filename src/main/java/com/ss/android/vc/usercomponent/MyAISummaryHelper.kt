/*
 * The user-scoped implementation of MeetingAISummaryHelper, holding the summary fields in plain
 * mutable properties.
 */
package com.ss.android.vc.usercomponent

import aisummary.AISummaryManager
import com.ss.android.lark.passportc.dwarf.UserScope
import com.ss.android.vc.entity.MeetingAISummaryData
import javax.inject.Inject

@UserScope
class MyAISummaryHelper @Inject constructor() : MeetingAISummaryHelper {
    /**
     * Lazy, so the tag is built on first use; it requires userId to be injected by then.
     */
    private val logTag by lazy { "MyAISummaryHelper_$userId" }

    @Inject
    lateinit var userId: String

    override var summaryData: MeetingAISummaryData? = null
    override var meetingId: String? = null
    override var callback: AISummaryManager.Listener.Callback? = null
    override var desc: String? = null

}
