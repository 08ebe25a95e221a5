/*
 * The operations the whiteboard module offers the meeting screen.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

interface WhiteboardOperations
