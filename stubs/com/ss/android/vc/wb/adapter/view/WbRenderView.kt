/*
 * Stand-in for the whiteboard engine's render view: a plain view the board would draw into.
 */
package com.ss.android.vc.wb.adapter.view

import android.content.Context
import android.view.View

class WbRenderView(context: Context) : View(context)
