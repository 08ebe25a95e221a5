/*
 * The image loader's registry of model loaders: a factory registered for a model class builds its
 * loader once, and open reads a model's data through it.
 */
package imageloader

import androidx.core.util.Pools
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

object ResourceLoaders {
    private val multiFactory = MultiModelLoaderFactory(Pools.SynchronizedPool(8))
    private val loaders = ConcurrentHashMap<Class<*>, ResourceModelLoader<*, InputStream>>()

    fun <M> register(model: Class<M>, factory: ResourceModelLoaderFactory<M, InputStream>) {
        loaders[model] = factory.build(multiFactory)
    }

    /** The model's stream, or null when no loader is registered or the fetch gives nothing. */
    fun <M : Any> open(model: M, width: Int = 0, height: Int = 0): InputStream? {
        @Suppress("UNCHECKED_CAST")
        val loader = loaders[model.javaClass] as? ResourceModelLoader<M, InputStream> ?: return null
        return loader.getResourceFetcher(model, width, height).loadResource()
    }
}
