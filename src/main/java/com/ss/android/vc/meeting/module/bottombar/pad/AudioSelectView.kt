/*
 * Contract for an audio choice list: fill it with items, show or dismiss it, and receive taps by
 * position.
 */
package com.ss.android.vc.meeting.module.bottombar.pad

import audioselect.AudioSelectAdapter
import audioselect.AudioSelectListeners.AudioSelectClickListener

interface AudioSelectView {

    fun show()

    fun dismiss()

    fun setItemClickListener(itemClickListener: AudioSelectClickListener)

    fun setData(items: List<AudioSelectAdapter.Item>)

}
