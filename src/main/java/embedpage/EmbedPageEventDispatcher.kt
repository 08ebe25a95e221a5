/*
 * Hands embedded-grid pager scroll events to the listeners registered for them.
 */
package embedpage

import java.util.concurrent.CopyOnWriteArrayList

class EmbedPageEventDispatcher private constructor() {
    /**
     * CopyOnWriteArrayList lets a listener register or unregister during post without error. post
     * walks the list as it was when post began.
     */
    private val listeners = CopyOnWriteArrayList<(EmbedPageScrollEvent) -> Unit>()

    fun register(listener: (EmbedPageScrollEvent) -> Unit) {
        // addIfAbsent compares with equals, so the same lambda instance is added once. A new
        // lambda with the same body counts as another listener.
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: (EmbedPageScrollEvent) -> Unit) {
        listeners.remove(listener)
    }

    fun post(event: EmbedPageScrollEvent) {
        listeners.forEach { it(event) }
    }

    companion object {
        @JvmStatic
        val instance = EmbedPageEventDispatcher()
    }
}
