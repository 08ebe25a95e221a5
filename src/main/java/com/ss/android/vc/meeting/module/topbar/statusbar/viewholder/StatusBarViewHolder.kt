/*
 * One layout of the status bar strip (phone, pad, landscape): the view it shows.
 */
package com.ss.android.vc.meeting.module.topbar.statusbar.viewholder

import android.view.View

class StatusBarViewHolder(val view: View, val name: String)
