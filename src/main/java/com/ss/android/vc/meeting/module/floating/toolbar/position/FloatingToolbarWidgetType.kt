/*
 * The widgets the meeting's floating toolbar can hold.
 */
package com.ss.android.vc.meeting.module.floating.toolbar.position

enum class FloatingToolbarWidgetType { Interpretation, Subtitle, Reaction }
