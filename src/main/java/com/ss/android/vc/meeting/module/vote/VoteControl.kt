/*
 * The meeting vote's listeners: told when votes change.
 */
package com.ss.android.vc.meeting.module.vote

class VoteControl {
    interface VoteControlListener {
        fun onVoteChanged()
    }

    interface VoteListener {
        fun onVoteChanged()
    }
}
