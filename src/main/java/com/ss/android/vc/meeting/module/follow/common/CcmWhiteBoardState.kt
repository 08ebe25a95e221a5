/*
 * A document whiteboard's saved state to restore when the board view is attached again.
 */
package com.ss.android.vc.meeting.module.follow.common

class CcmWhiteBoardState(val boardId: String?, val data: String?)
