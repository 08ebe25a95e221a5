/*
 * Hooks MailImageModel into the image loader. The factory returns a fresh MailImageLoader on each
 * build, and each fetch request gets its own MailImageDataFetcher for its model.
 */
package mail.image

import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.ss.android.lark.mail.impl.entity.MailImageModel
import imageloader.ResourceFetcher
import imageloader.ResourceModelLoader
import imageloader.ResourceModelLoaderFactory
import java.io.InputStream

class MailImageLoader : ResourceModelLoader<MailImageModel, InputStream> {

    /**
     * Width and height are ignored, so every size request fetches the same full stream.
     */
    override fun getResourceFetcher(
        model: MailImageModel?,
        width: Int,
        height: Int
    ): ResourceFetcher<InputStream> {
        return MailImageDataFetcher(model)
    }

    class MailImageLoaderFactory : ResourceModelLoaderFactory<MailImageModel, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ResourceModelLoader<MailImageModel, InputStream> {
            return MailImageLoader()
        }

        override fun teardown() {

        }

    }
}
