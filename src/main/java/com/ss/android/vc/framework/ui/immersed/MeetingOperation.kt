/*
 * The stage of a meeting UI operation, as written to the immersed log.
 */
package com.ss.android.vc.framework.ui.immersed

enum class MeetingOperation { Pending, Handled, Blank }
