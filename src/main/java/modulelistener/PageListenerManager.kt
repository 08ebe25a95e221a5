/*
 * The meeting's page listeners: modules register here, and the paged content tells them all when
 * the shown page changes.
 */
package modulelistener

import java.util.concurrent.CopyOnWriteArrayList

class PageListenerManager {
    private val listeners = CopyOnWriteArrayList<ModuleListener.PageListener>()

    fun addPageListener(listener: ModuleListener.PageListener) {
        listeners.addIfAbsent(listener)
    }

    fun removePageListener(listener: ModuleListener.PageListener) {
        listeners.remove(listener)
    }

    fun notifyPageChanged(page: Int) {
        listeners.forEach { it.onPageChanged(page) }
    }
}
