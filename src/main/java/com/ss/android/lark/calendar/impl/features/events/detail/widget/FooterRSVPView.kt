/*
 * The reply (RSVP) footer of an event detail; here only its comment icon states.
 */
package com.ss.android.lark.calendar.impl.features.events.detail.widget

class FooterRSVPView {
    enum class CommentIconState { Default, HasComment, Hidden }
}
