/*
 * Base of the mail image fetchers: loadResource reads the model's stream once through
 * getResourceInputStream and cleanup closes it.
 */
package mail.image

import imageloader.ResourceFetcher
import java.io.InputStream

abstract class BaseImageDataFetcher<M>(private val resourceModel: M?) : ResourceFetcher<InputStream> {
    private var stream: InputStream? = null

    abstract val logTag: String

    abstract fun getResourceInputStream(model: M?): InputStream?

    override fun loadResource(): InputStream? {
        stream = getResourceInputStream(resourceModel)
        return stream
    }

    override fun cleanup() {
        runCatching { stream?.close() }
        stream = null
    }
}
