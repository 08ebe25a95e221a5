/*
 * Makes native video players laid over the page.
 */
package com.ss.android.lark.openplatform.openapi.component.nativeview.nativecomponent.video

import component.ComponentFactory
import overlay.OverlayComponentManager

class VideoComponentFactory(private val manager: OverlayComponentManager) : ComponentFactory {
    override fun getType(): String = "video"
}
