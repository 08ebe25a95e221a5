/*
 * Stand-in for the mail backend's image download: serves the bytes of the images it holds by
 * content id on a worker thread, reporting progress, and fails for an unknown id.
 */
package mailimage

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object MailImageBackend {
    val images = ConcurrentHashMap<String, ByteArray>()
    private val worker = Executors.newSingleThreadExecutor()

    fun fetch(cid: String, onProgress: (Int) -> Unit, onDone: (ByteArray?, String?) -> Unit) {
        worker.execute {
            val bytes = images[cid]
            if (bytes == null) {
                onDone(null, "no image $cid")
            } else {
                onProgress(50)
                onProgress(100)
                onDone(bytes.copyOf(), null)
            }
        }
    }
}
