/*
 * Doc icons: a request without a key shows the placeholder, a key loads through the image SDK, and
 * the binder fills the view data by the icon-key switch.
 */
package icon

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.featuregating.FeatureGatingModule
import com.ss.android.lark.image.ImageSdk
import doc.ChatRoomService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class IconTest {
    private val context: android.content.Context = RuntimeEnvironment.getApplication()

    @Test
    fun requestWithoutKeyShowsThePlaceholderAndAKeyLoadsThroughTheSdk() {
        val placeholder = ColorDrawable(1)
        val view = ImageView(context)
        // An empty key counts as no key, so the placeholder is shown at once.
        IconRequestFactory.create(context).withKey("").withPlaceholder(placeholder).into(view)
        assertSame(placeholder, view.drawable)

        // Encodes an 8x8 PNG and stores it in the image SDK's in-memory store under the key
        // img_k1.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ImageSdk.put("img_k1", png.toByteArray())
        var loaded: Drawable? = null
        var failed: Throwable? = null
        val callback = object : IconCallback {
            override fun onSuccess(drawable: Drawable) { loaded = drawable }
            override fun onError(e: Throwable) { failed = e }
        }
        // One callback serves both loads: the stored key fills loaded, and the unknown key fills
        // failed.
        IconFeatures.flags.iconLoader().loadWithCallback(context, "img_k1", null, null, 40, 40, callback)
        IconFeatures.flags.iconLoader().loadWithCallback(context, "img_missing", null, null, 40, 40, callback)
        // The loads finish on the main looper, so it is run before the fields are read.
        ShadowLooper.idleMainLooper()
        // The 8x8 source comes back 40 pixels wide, so the requested 40x40 size is applied to the
        // decoded bitmap.
        assertEquals(40, (loaded as BitmapDrawable).bitmap.width)
        assertTrue(failed != null)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFaviconIsDrawnInsideItsRoundedCorners() {
        val red = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val png = ByteArrayOutputStream().also { red.compress(Bitmap.CompressFormat.PNG, 100, it) }
        ImageSdk.put("https://icons.example/favicon.png", png.toByteArray())
        // Loads the favicon by its URL from the same in-memory store, at 16x16.
        val icon = IconKeyDrawable(context).loadFavicon("https://icons.example/favicon.png", 16, 16, null, false, null)
        ShadowLooper.idleMainLooper()
        val shown = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        // The drawable needs bounds before it can draw, and they match the 16x16 output bitmap.
        icon.setBounds(0, 0, 16, 16)
        icon.draw(Canvas(shown))
        // The centre pixel (8,8) keeps the favicon's red. The corner (0,0) must be under half
        // alpha, below 0x80 of 0xFF, because the rounded corner clips it.
        assertEquals(Color.RED, shown.getPixel(8, 8))
        assertTrue(Color.alpha(shown.getPixel(0, 0)) < 0x80)
    }

    @Test
    fun docBinderUsesTheKeyOnlyWhileTheIconKeySwitchIsOn() {
        // Fake room service that returns fixed platform drawables for the doc icon and the mini
        // icon.
        val rooms = object : ChatRoomService {
            override fun getDocIcon(docType: Int, docName: String?) = android.R.drawable.ic_menu_edit
            override fun getMiniIconRes(docType: Int) = android.R.drawable.ic_menu_info_details
        }
        val model = DocIconModel().apply { key = "k"; docType = 22 }
        val avatar = IconViewData()
        val mini = MiniIconViewData()
        // With the icon-key gate off, the binder uses the doc-type icon and ignores the key: icon
        // set, key null and no mini icon.
        FeatureGatingModule.getFeatureGatingService().setEnable(IconFeatures.ICON_KEY, false)
        DocIconBinder(rooms).bind(context, model, avatar, BadgeViewData(), mini)
        assertTrue(avatar.icon != null && avatar.key == null && mini.icon == null)

        // With the gate on, the key is passed through and a placeholder is set. mini is reused
        // from the first bind, where it stayed empty, so a non-null icon shows that this bind
        // filled it.
        FeatureGatingModule.getFeatureGatingService().setEnable(IconFeatures.ICON_KEY, true)
        val keyed = IconViewData()
        DocIconBinder(rooms).bind(context, model, keyed, BadgeViewData(), mini)
        assertEquals("k", keyed.key)
        assertTrue(keyed.placeholder != null && mini.icon != null)
    }
}
