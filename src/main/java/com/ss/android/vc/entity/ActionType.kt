/*
 * The kind of a MyAI quick action in the meeting.
 */
package com.ss.android.vc.entity

enum class ActionType { SUMMARIZE_MEETING, SUMMARIZE_PARTICIPANT }
