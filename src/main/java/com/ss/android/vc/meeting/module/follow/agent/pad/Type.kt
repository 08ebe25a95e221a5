/*
 * What a live-record event is about: the recording, the live stream, or the count-down before
 * either starts.
 */
package com.ss.android.vc.meeting.module.follow.agent.pad

enum class Type { RECORD, LIVE, COUNT_DOWN }
