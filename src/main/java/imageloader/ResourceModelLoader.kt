/*
 * Makes the fetcher for an image model at a requested size.
 */
package imageloader

interface ResourceModelLoader<M, D> {
    fun getResourceFetcher(model: M?, width: Int, height: Int): ResourceFetcher<D>
}
