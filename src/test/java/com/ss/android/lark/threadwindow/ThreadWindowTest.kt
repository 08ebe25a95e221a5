/*
 * Thread window helpers: the avatar shows its placeholder, then the image the image SDK holds for
 * the key; the model cache answers by config id, a later model replacing an earlier one.
 */
package com.ss.android.lark.threadwindow

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.ImageView
import com.ss.android.lark.chat.core.model.ModelData
import com.ss.android.lark.image.ImageSdk
import config.ModelConfig
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class ThreadWindowTest {
    @Test
    fun avatarLoadsOverPlaceholderAndCacheAnswersById() {
        // A 4x4 bitmap encoded as PNG gives the image SDK real, decodable bytes for the avatar
        // key.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ImageSdk.put("avatar-k1", png.toByteArray())
        val context = RuntimeEnvironment.getApplication()
        val view = ImageView(context)
        ThreadAvatarLoader.loadAvatar(context, 40, 40, "avatar-k1", "u1", view, null)
        // Right after the call, before the main looper runs, the view shows the placeholder
        // drawable.
        assertTrue(view.drawable is GradientDrawable)
        shadowOf(Looper.getMainLooper()).idle()
        // The loaded image arrives through the main looper and replaces the placeholder with a
        // bitmap.
        assertTrue(view.drawable is BitmapDrawable)

        val cache = ThreadModelCache()
        // The model is filed under its config's id, 3.
        val first = cache.createModel(ModelData(), ModelConfig(3), emptyList())
        assertSame(first, cache.getModel(3))
        // A second model for the same id 3 replaces the first, and id 4, which was never created,
        // has no model.
        val second = cache.createModel(ModelData(), ModelConfig(3), emptyList())
        assertSame(second, cache.getModel(3))
        assertNull(cache.getModel(4))
    }
}
