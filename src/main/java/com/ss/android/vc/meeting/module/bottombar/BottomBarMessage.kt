/*
 * A message the bottom bar shows above itself: its text and how long it stays.
 */
package com.ss.android.vc.meeting.module.bottombar

class BottomBarMessage(val text: String, val durationMs: Long = 3000L)
