/*
 * The whiteboard's board view and what its owner hears from it.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

interface WhiteBoardView {
    interface Listener
}
