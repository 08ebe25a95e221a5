/*
 * Fetches the data of one image model: loadResource gives it, cleanup releases it.
 */
package imageloader

interface ResourceFetcher<T> {
    fun loadResource(): T?
    fun cleanup()
}
