/*
 * The custom participant order of the grid: where an order change came from.
 */
package com.ss.android.vc.meeting.module.multi.customPariticipantOrder

interface CustomGridOrderControl {
    enum class CustomOrderFromType { LOCAL, HOST_SYNC, SERVER }

    /** Whether a share holds a cell of the grid. */
    fun isSharing(): Boolean

    /** The grid index of the share's cell. */
    fun getSharingIndex(): Int

    fun isCustomOrderEnabled(): Boolean
    fun getCustomOrderEnabled(): Boolean
    fun isCustomOrderReady(): Boolean
    fun setCustomOrderOpen(open: Boolean)
    fun isOrderValid(order: Int): Boolean
    fun isHostIgnored(ignoreHost: Boolean): Boolean
    fun refreshGridOrder()
    fun updateParticipants(participants: List<com.ss.android.vc.entity.Participant>?)
    fun updateParticipantOrder(participants: List<com.ss.android.vc.entity.Participant>)
}
