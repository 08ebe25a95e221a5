/*
 * The reaction view's listener: told when a reaction is sent.
 */
package com.ss.android.vc.meeting.module.reaction.view

interface ReactionView {
    interface ReactionListener {
        fun onReactionSent(key: String) {}
    }
}
