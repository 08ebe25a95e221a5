/*
 * What the meeting's content area shows.
 */
package com.ss.android.vc.meeting.module.base.content

enum class ContentViewType { NONE, GRID, SCREEN_SHARE, WHITEBOARD, FOLLOW }
