/*
 * An audio output device the user can pick: its route type and shown name.
 */
package com.ss.android.vc.entity

import com.ss.android.vc.meeting.module.audio.AudioType

data class AudioDevice(val type: AudioType, val name: String? = null)
