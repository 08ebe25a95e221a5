/*
 * The creator of a calendar event: chatter id and display name.
 */
package com.ss.android.lark.calendar.impl.rustadapter.doentity

data class CalendarEventCreator(val chatterId: String = "", val name: String = "")
