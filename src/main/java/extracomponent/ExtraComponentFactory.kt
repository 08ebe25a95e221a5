/*
 * Makes the extra native components (maps, pickers) a page asks for.
 */
package extracomponent

import component.ComponentFactory
import overlay.OverlayComponentManager

class ExtraComponentFactory(private val manager: OverlayComponentManager) : ComponentFactory {
    override fun getType(): String = "extra"
}
