/*
 * The multi-participant grid's page selection event: the grid page and the sub page selected.
 */
package com.ss.android.vc.meeting.module.multi.presenter

class MultiGridPresenter {
    class PageSelectionEvent(val pageIndex: Int, val subPageIndex: Int)
}
