/*
 * The grid's custom participant order: the order the local user arranged, kept across participant
 * changes, and laid on the grid while it is open (the meeting's own order otherwise).
 */
package com.ss.android.vc.meeting.module.multi.customPariticipantOrder

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.model.MeetingStatusUtil
import com.ss.android.vc.meeting.module.gridcontent.GridContentControl
import com.ss.android.vc.meeting.module.multi.presenter.MeetingGridModel
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.meeting.utils.ParticipantUtil

class GridCustomOrder(private val facade: MeetingFacade, private val grid: GridContentControl) : CustomGridOrderControl {
    private val order = ArrayList<Participant>()
    private var open = false

    override fun isSharing(): Boolean = MeetingStatusUtil.isSharing(facade)

    /** The share's cell leads the grid. */
    override fun getSharingIndex(): Int = 0

    override fun isCustomOrderEnabled(): Boolean = open

    override fun getCustomOrderEnabled(): Boolean = open

    override fun isCustomOrderReady(): Boolean = open && order.isNotEmpty()

    override fun setCustomOrderOpen(open: Boolean) {
        this.open = open
        refreshGridOrder()
    }

    override fun isOrderValid(order: Int): Boolean = order in this.order.indices

    /** The host's synced order is ignored when asked to while the local order is open. */
    override fun isHostIgnored(ignoreHost: Boolean): Boolean = ignoreHost && open

    /** The grid shows the custom order while it is open, the meeting's otherwise, and its page is shown again. */
    override fun refreshGridOrder() {
        grid.updateGridModel(MeetingGridModel(if (open) ArrayList(order) else facade.session?.participants ?: emptyList()))
        grid.changePage(grid.getCurrentPage(), true)
    }

    /** The meeting's participants now: the ordered ones keep their places, newcomers go last, those gone drop out. */
    override fun updateParticipants(participants: List<Participant>?) {
        val now = participants ?: emptyList()
        val kept = order.mapNotNull { p -> now.firstOrNull { ParticipantUtil.isSameParticipant(it, p) } }
        val next = kept + now.filter { p -> kept.none { ParticipantUtil.isSameParticipant(it, p) } }
        order.clear()
        order.addAll(next)
        if (open) refreshGridOrder()
    }

    override fun updateParticipantOrder(participants: List<Participant>) {
        order.clear()
        order.addAll(participants)
        if (open) refreshGridOrder()
    }
}
