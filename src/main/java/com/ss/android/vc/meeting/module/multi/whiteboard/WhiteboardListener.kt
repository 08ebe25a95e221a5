/*
 * Hears the whiteboard's share starting and stopping.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

interface WhiteboardListener
