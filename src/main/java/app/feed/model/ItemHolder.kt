/*
 * Wraps a list of today-event items so they travel as one object.
 */
package app.feed.model

import todayevent.TodayEventItem

class ItemHolder(val items: List<TodayEventItem>)
