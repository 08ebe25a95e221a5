/*
 * Finds an app-wide service through ComponentLoader's app container.
 */
package n30

import loader.ComponentLoader

class ServiceLocator {
    fun <T> getService(type: Class<T>): T = ComponentLoader.load(ComponentLoader.appContainer, type)
}
