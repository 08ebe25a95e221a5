/*
 * The grid's page selection: the result told to the page-select stream when a page is selected.
 */
package com.ss.android.vc.meeting.module.multi.presenter

class GridPagePresenter {
    class PageSelectedResult(val page: Int, val isForce: Boolean)
}
