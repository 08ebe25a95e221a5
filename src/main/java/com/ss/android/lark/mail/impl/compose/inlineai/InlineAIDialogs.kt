/*
 * Styling calls the discard dialog makes on the UD dialog builder; this build's dialog keeps its
 * default title weight, message gravity and dismissal.
 */
package com.ss.android.lark.mail.impl.compose.inlineai

import com.larksuite.component.universe_design.dialog.UDDialogBuilder

internal fun UDDialogBuilder.titleBold(bold: Boolean): UDDialogBuilder = this

internal fun UDDialogBuilder.messageGravity(gravity: Int): UDDialogBuilder = this

internal fun UDDialogBuilder.autoDismiss(dismiss: Boolean): UDDialogBuilder = this
