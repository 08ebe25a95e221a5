/*
 * Moves the page when the soft keyboard covers a focused native input.
 */
package com.ss.android.lark.openplatform.openapi.component.nativeview.keyboard

interface KeyboardOffsetHandler {
    fun onKeyboardOffset(offset: Int)
}
