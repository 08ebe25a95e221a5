/*
 * A content tile of the grid widget and what it calls back to its owner.
 */
package com.ss.android.vc.meeting.module.multi.gridwidget.content

interface GridWidgetContent {
    interface Callback
}
