/*
 * Listener of a calendar day view; the out-of-work-hour listener builds on it.
 */
package com.ss.android.lark.calendar.impl.features.calendarview

interface CalendarViewListener
