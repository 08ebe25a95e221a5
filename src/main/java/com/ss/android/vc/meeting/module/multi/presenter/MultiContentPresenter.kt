/*
 * Presents the meeting's shared content; ContentState is the state a content stream reports.
 */
package com.ss.android.vc.meeting.module.multi.presenter

class MultiContentPresenter {
    enum class ContentState { NONE, LOADING, SHOWING }
}
