/*
 * Checks how mail images are loaded and shared. ResourceLoaders.open serves a MailImageModel from
 * its local path when it has one. Otherwise it downloads by content id from MailImageBackend,
 * whose images map the tests fill. The sharing test relies on that download having happened before
 * ForwardImageAction builds the share intent.
 */
package mail.image

import android.app.Activity
import android.content.Intent
import com.ss.android.lark.mail.impl.entity.MailImageModel
import com.ss.android.lark.mail.impl.monitor.MailAnalytics
import com.ss.android.lark.widget.photopicker.entity.PhotoItem
import com.ss.android.lark.widget.photopicker.entity.PhotoState
import imageloader.ResourceLoaders
import mailimage.MailImageBackend
import mailimage.MailImageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MailImageTest {
    private val cache = File(RuntimeEnvironment.getApplication().cacheDir, "mail")

    @Test
    fun loaderReadsTheLocalCopyOrDownloadsByCid() {
        val local = File(RuntimeEnvironment.getApplication().cacheDir, "a.png").apply { writeText("local") }
        // A model with a local path opens that file directly, with no cid or helper.
        assertEquals("local", ResourceLoaders.open(MailImageModel(local.path, null, null, null))!!.use { String(it.readBytes()) })

        MailImageBackend.images["cid-1"] = "remote".toByteArray()
        val state = PhotoState()
        // With no path, the cid and a helper that writes into the mail cache folder lead to a
        // download of the backend's bytes.
        val model = MailImageModel(null, "cid-1", MailImageHelper("cid-1", cache), state)
        assertEquals("remote", ResourceLoaders.open(model)!!.use { String(it.readBytes()) })

        // An unknown cid and an empty cid both give null rather than a stream.
        assertNull(ResourceLoaders.open(MailImageModel(null, "cid-missing", MailImageHelper("cid-missing", cache), null)))
        assertNull(ResourceLoaders.open(MailImageModel(null, "", MailImageHelper("", cache), null)))
    }

    @Test
    fun shareToChatSendsTheDownloadedImage() {
        MailImageBackend.images["cid-2"] = "img".toByteArray()
        val helper = MailImageHelper("cid-2", cache)
        val model = MailImageModel(null, "cid-2", helper, null)
        // Opening and closing the stream once downloads the image, so the share action has a file
        // to send.
        ResourceLoaders.open(model)!!.close()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ForwardImageAction().bind(activity, PhotoItem().apply { loadModel = model }).getAction().run()

        // The action starts a chooser, and the ACTION_SEND intent is carried inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The click is logged to analytics as the pair email_image_menu_click, share_to_chat.
        assertTrue(MailAnalytics.EVENTS.any { it == listOf("email_image_menu_click", "share_to_chat") })
    }
}
