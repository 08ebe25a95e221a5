/*
 * UI state holding the today-event list; empty() always returns one shared instance.
 */
package app.feed.model

import todayevent.TodayEventItem

data class TodayEventUiState(val data: List<TodayEventItem>) {

    companion object {

        private val EMPTY = TodayEventUiState(emptyList())

        fun empty(): TodayEventUiState = EMPTY
    }
}
