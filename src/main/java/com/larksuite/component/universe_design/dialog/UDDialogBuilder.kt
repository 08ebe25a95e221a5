/*
 * Builds the UD kit's plain dialog: title, message and action buttons.
 */
package com.larksuite.component.universe_design.dialog

import android.content.Context

class UDDialogBuilder(context: Context) : UDBaseDialogBuilder<UDDialogBuilder>(context)
