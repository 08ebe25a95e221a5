/*
 * The phases of a recording session.
 */
package com.ss.android.lark.mm.module.recordv2.core.state

enum class MmRecordingSessionState { IDLE, RECORDING, PAUSED, STOPPED }
