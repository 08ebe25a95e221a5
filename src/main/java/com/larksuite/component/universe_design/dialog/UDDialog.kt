/*
 * The UD kit's dialog window: a plain platform dialog holding custom content.
 */
package com.larksuite.component.universe_design.dialog

import android.app.Dialog
import android.content.Context

open class UDDialog(context: Context) : Dialog(context)
