/*
 * The components of one chat window: plain components, view components placed in the slot with
 * the given view id under the window's root view, and services registered by interface.
 */
package loadercontext

import android.view.View
import android.view.ViewGroup
import chatloader.ChatComponent

class ComponentContainer(private val root: View) {
    val components = mutableListOf<ChatComponent>()
    private val slots = LinkedHashMap<ChatComponent, Int>()
    private val services = HashMap<Class<*>, Any>()

    fun addComponent(component: ChatComponent) {
        components.add(component)
        component.onCreate()
    }

    /** Adds the component's view into the slot; attachToRoot false places it as the slot's last child. */
    fun addViewComponent(slotId: Int, component: ChatComponent, attachToRoot: Boolean) {
        val slot = root.findViewById<ViewGroup>(slotId) ?: throw IllegalStateException("no slot $slotId in the chat window")
        component.createView(slot)?.let { slot.addView(it) }
        slots[component] = slotId
        addComponent(component)
    }

    fun slotOf(component: ChatComponent): Int? = slots[component]

    fun <T : Any> registerService(type: Class<T>, service: T) {
        services[type] = service
    }

    fun <T : Any> getService(type: Class<T>): T? = type.cast(services[type])
}
