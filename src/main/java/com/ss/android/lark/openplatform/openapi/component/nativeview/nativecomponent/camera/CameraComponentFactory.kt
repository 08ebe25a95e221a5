/*
 * Makes native camera previews laid over the page.
 */
package com.ss.android.lark.openplatform.openapi.component.nativeview.nativecomponent.camera

import component.ComponentFactory
import overlay.OverlayComponentManager

class CameraComponentFactory(private val manager: OverlayComponentManager) : ComponentFactory {
    override fun getType(): String = "camera"
}
