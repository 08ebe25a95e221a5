/*
 * Forwards share-panel analytics to ShareEvents using the EventContext's current session, so both
 * reports are dropped when no session exists.
 */
package com.ss.android.vc.statistics.event2

import com.ss.android.vc.entity.VcDoc
import com.ss.android.vc.meeting.module.follow.share.desktop.ShareContentViewHolder
import com.ss.android.vc.statistics.event.EventContext

class ShareEventTracker(private val context: EventContext) {

    fun reportShareClick(
        clickName: String,
        rank: Int,
        doc: VcDoc,
        source: ShareContentViewHolder.SharePanelSource,
        isFileMeetingRelated: Boolean,
    ) {
        // Session is read on each call, never cached.
        context.session?.let {
            ShareEvents.reportShareClick(it, clickName, rank, doc, source, isFileMeetingRelated)
        }
    }

    fun reportPanelEvent() {
        context.session?.let {
            ShareEvents.reportPanelEvent(it)
        }
    }
}
