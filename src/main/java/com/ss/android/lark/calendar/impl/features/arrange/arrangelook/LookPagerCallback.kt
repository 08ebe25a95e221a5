/*
 * What a dragged attendee chip asks of the arrange pager: lock or unlock paging and turn the page
 * when the drag comes near an edge.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangelook

interface LookPagerCallback {
    fun lockPaging()

    fun unlockPaging()

    fun onDragNearEdge(index: Int, screenX: Int, screenY: Int)
}
