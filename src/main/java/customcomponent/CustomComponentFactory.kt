/*
 * Makes the custom native components a page declares.
 */
package customcomponent

import component.ComponentFactory
import overlay.OverlayComponentManager

class CustomComponentFactory(private val manager: OverlayComponentManager) : ComponentFactory {
    override fun getType(): String = "custom"
}
