/*
 * The audio route a meeting plays through.
 */
package com.ss.android.vc.meeting.module.audio

enum class AudioType { Speaker, Receiver, HeadPhone, Bluetooth }
