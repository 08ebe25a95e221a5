/*
 * Supplies the byte stream for a mail image, trying cheaper sources before costlier ones. It tries
 * the file at the model's local path first, then the helper image's local file, then the helper's
 * cached stream. Only after those does it start a blocking download through the helper. The
 * download callback fills the stream and releases a CountDownLatch on success or on failure, while
 * the calling thread waits on that latch.
 */
package mail.image

import android.text.TextUtils
import com.ss.android.lark.log.Log
import com.ss.android.lark.mail.impl.entity.MailImageModel
import com.ss.android.lark.mail.impl.entity.MailLocalFile
import com.ss.android.lark.mail.impl.monitor.event.detail.MessageImageLoadCyraDex
import coverage.CoverageRecorder
import mailimage.MailImageHelper
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 邮件图片处理
 *
 */
class MailImageDataFetcher(val model: MailImageModel?) : BaseImageDataFetcher<MailImageModel>(model) {

    override val logTag: String
        get() = "MailImageDataFetcher"

    /**
     * Returns null for a null model, or for one without a local copy that also lacks a cid or a
     * helper. It also returns null when the wait is interrupted, when the download fails, or when
     * the download has not finished within the wait.
     */
    override fun getResourceInputStream(model: MailImageModel?): InputStream? {
        if (model == null) {
            CoverageRecorder.record("modules/biz/mail/mail/", "MailImageDataFetcher", "27")
            Log.e(TAG, "getResourceStream found null model")
            return null
        }

        val helper = model.helper
        val localImage = MailLocalFile(model.localPath)
        if (localImage.exists()) {
            return localImage.openInputStream()
        }

        val stream = helper?.getImage()?.getLocalFile()?.openInputStream()
        if (stream != null) {
            return stream
        }

        var downloadStream: InputStream? = null
        // A download or cache read needs both a non-empty cid and a helper. A model with no local
        // file and without both of these falls through to the error log below.
        if (!TextUtils.isEmpty(model.cid) && helper != null) {
            downloadStream = helper.getCachedStream(false)
            if (downloadStream != null) {
                return downloadStream
            }
            val latch = CountDownLatch(1)
            var succeeded = false
            val requestParams = MailImageHelper.DownloadRequest.Builder()
                .setThumbnail(false)
                .setCallback(object : MailImageHelper.DownloadCallback {
                    override fun onStart() {

                    }

                    // Only marks success; the waiting thread rereads the helper's cache, so a
                    // download that ends after the wait opens no stream, and an empty cache yields null.
                    override fun onSuccess(imageSize: Long, downloadType: MessageImageLoadCyraDex.DownloadType) {
                        succeeded = true
                        latch.countDown()
                    }

                    override fun onProgress(key: String?, progress: Int) {
                        this@MailImageDataFetcher.model?.photoState?.downloadOriginProgress?.postValue(progress)
                    }

                    override fun onFailed(key: String?, errorCode: Int, errorMessage: String?, downloadType: MessageImageLoadCyraDex.DownloadType) {
                        latch.countDown()
                    }
                }).build()
            helper.download(requestParams)
            try {
                // Blocks for at most 60 seconds while the image downloads
                if (!latch.await(60L, TimeUnit.SECONDS)) return null
            } catch (e: Exception) {
                return null
            }
            return if (succeeded) helper.getCachedStream(false) else null
        }

        CoverageRecorder.record("modules/biz/mail/mail/", "MailImageDataFetcher", "67")
        Log.e(TAG, "getResourceStream found empty path and cid")
        return null
    }

    companion object {
        private const val TAG = "MailImageDataFetcher"
    }

}
