/*
 * The stream of immersed-mode changes that floating meeting views follow.
 */
package immersedevents

import events.EventStream

object ImmersedEventBus {
    @JvmField
    val events = EventStream<ImmersedEvent>()
}
