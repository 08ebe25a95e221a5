/*
 * Events of the immersive meeting layout: the grid page that became selected.
 */
package com.ss.android.vc.framework.ui.immersed

import events.EventChannel

object ImmersedEvents {
    class PageSelected(private val page: Int) {
        fun getPage(): Int = page
    }

    @JvmField
    val PAGE_SELECTED = EventChannel<PageSelected>()
}
