/*
 * Gets one mail image by its content id: from the cache file, or downloaded from the mail backend
 * into the cache, reporting progress and the outcome to the request's callback.
 */
package mailimage

import com.ss.android.lark.mail.impl.entity.MailLocalFile
import com.ss.android.lark.mail.impl.monitor.event.detail.MessageImageLoadCyraDex
import java.io.File
import java.io.InputStream

class MailImageHelper(val cid: String, private val cacheDir: File) {
    class MailImage(private val file: File) {
        /**
         * Returns null until the cache file exists, that is, before a successful download.
         */
        fun getLocalFile(): MailLocalFile? = MailLocalFile(file.path).takeIf { it.exists() }
    }

    interface DownloadCallback {
        fun onStart()
        fun onSuccess(imageSize: Long, downloadType: MessageImageLoadCyraDex.DownloadType)
        fun onProgress(key: String?, progress: Int)
        fun onFailed(key: String?, errorCode: Int, errorMessage: String?, downloadType: MessageImageLoadCyraDex.DownloadType)
    }

    /**
     * Built only through Builder, where thumbnail defaults to false and callback to null.
     */
    class DownloadRequest private constructor(val thumbnail: Boolean, val callback: DownloadCallback?) {
        class Builder {
            private var thumbnail = false
            private var callback: DownloadCallback? = null
            fun setThumbnail(thumbnail: Boolean) = apply { this.thumbnail = thumbnail }
            fun setCallback(callback: DownloadCallback) = apply { this.callback = callback }
            fun build() = DownloadRequest(thumbnail, callback)
        }
    }

    /**
     * Named from the cid's hashCode in hex: a hash of 255 gives "mail_image_ff", and -255 gives
     * "mail_image_-ff".
     */
    private val cacheFile get() = File(cacheDir, "mail_image_" + cid.hashCode().toString(16))

    fun getImage(): MailImage = MailImage(cacheFile)

    /** The cached image, or null when it has not been downloaded. */
    fun getCachedStream(thumbnail: Boolean): InputStream? = cacheFile.takeIf { it.isFile }?.inputStream()

    fun download(request: DownloadRequest) {
        val callback = request.callback
        // onStart fires before the fetch begins, and every callback call is skipped when the
        // request has none.
        callback?.onStart()
        // Progress reports use the cid as their key.
        MailImageBackend.fetch(cid, { progress -> callback?.onProgress(cid, progress) }) { bytes, error ->
            if (bytes != null) {
                // Creates the cache directory if needed before writing, and writeBytes replaces
                // any earlier file.
                cacheDir.mkdirs()
                cacheFile.writeBytes(bytes)
                // Reports the byte count just written, always with type NETWORK.
                callback?.onSuccess(bytes.size.toLong(), MessageImageLoadCyraDex.DownloadType.NETWORK)
            } else {
                // Any fetch without bytes is reported as code 404 with the backend's error text,
                // whatever the cause.
                callback?.onFailed(cid, 404, error, MessageImageLoadCyraDex.DownloadType.NETWORK)
            }
        }
    }
}
