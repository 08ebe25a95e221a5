/*
 * The grid content widget embedded in other content, and what it calls back to its owner.
 */
package com.ss.android.vc.meeting.module.multi.gridwidget.content

interface GridContentWidget {
    interface Callback
}
