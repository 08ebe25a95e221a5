/*
 * Builds the loader for one kind of image model when the image loader registers it.
 */
package imageloader

import com.bumptech.glide.load.model.MultiModelLoaderFactory

interface ResourceModelLoaderFactory<M, D> {
    fun build(multiFactory: MultiModelLoaderFactory): ResourceModelLoader<M, D>
    fun teardown()
}
