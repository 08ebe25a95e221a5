/*
 * How a recording session is made: transcribed in real time, or uploaded after it ends.
 */
package com.ss.android.lark.mm.module.recordv2.core

enum class RecordingSessionType { REALTIME, OFFLINE }
