/*
 * A view event a presenter passes on for tracking: its page and action.
 */
package com.ss.android.vc.mvpBase

class MvpTracker(val pageType: String, val action: String)
