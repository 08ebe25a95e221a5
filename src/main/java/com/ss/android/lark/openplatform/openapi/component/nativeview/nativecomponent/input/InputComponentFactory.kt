/*
 * Makes native text inputs laid over the page.
 */
package com.ss.android.lark.openplatform.openapi.component.nativeview.nativecomponent.input

import component.ComponentFactory
import overlay.OverlayComponentManager

class InputComponentFactory(private val manager: OverlayComponentManager) : ComponentFactory {
    override fun getType(): String = "input"
}
