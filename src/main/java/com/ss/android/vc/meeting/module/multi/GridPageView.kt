/*
 * One page of the participant grid: the view that holds that page's video cells.
 */
package com.ss.android.vc.meeting.module.multi

import android.content.Context
import android.widget.FrameLayout

class GridPageView(context: Context) : FrameLayout(context)
