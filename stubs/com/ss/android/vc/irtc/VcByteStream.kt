/*
 * Stands in for the RTC engine's byte stream: a data stream a participant's RTC join sends.
 */
package com.ss.android.vc.irtc

class VcByteStream(val rtcJoinId: String, val data: ByteArray)
