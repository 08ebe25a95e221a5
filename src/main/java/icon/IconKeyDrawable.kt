/*
 * A Drawable that paints through a swappable inner delegate. Each load call records size, key,
 * fsUnit and the doc flag, shows the placeholder at once, then starts an asynchronous load whose
 * result replaces the delegate. Loads go through ImageLoader for a URL, a drawable resource or an
 * encrypted key, or through IconRequest for doc icons when the icon-key flag is on. setDelegate is
 * the one place that rounds bitmaps, copies the stored color filter and callback, and invalidates.
 */
package icon

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.larksuite.component.ui.avatar.BorderProperty
import com.ss.android.lark.image.ImageLoader
import com.ss.android.lark.image.api.SimpleTarget
import com.ss.android.lark.image.entity.EncryptImage
import com.ss.android.lark.utils.UIHelper

internal class IconKeyDrawable(private val context: Context) : Drawable() {

    /**
     * This is null before any load call or when the placeholder is null; draw, alpha and bounds
     * forwarding then do nothing.
     */
    private var delegate: Drawable? = null
    private var colorFilter: ColorFilter? = null
    private var docIcon: Boolean = false

    private var borderColor: Int = 0
    private var borderWidth: Int = 0
    /**
     * A value of -1 means no target size; the intrinsic size then comes from the delegate.
     */
    private var width = -1
    private var height = -1
    private var key: String = ""
    private var circular: Boolean = false
    private var fsUnit: String = ""
    /**
     * The corner radius for the bordered favicon bitmap: 2 dp converted to pixels.
     */
    private var cornerRadius = UIHelper.dp2px(2f)

    /**
     * Both sides must be positive, so 0 by 40 or -1 by -1 counts as no size.
     */
    private fun hasSize(): Boolean {
        return width > 0 && height > 0
    }

    private fun setDelegate(delegate: Drawable?) {
        // Only a plain BitmapDrawable is wrapped, and only when circular is set; a
        // RoundedBitmapDrawable or any other type passes through unchanged.
        this.delegate = if (delegate is BitmapDrawable && delegate !is RoundedBitmapDrawable && circular) {
            // 如果是圆形 Drawable，需要先转成 RoundedBitmapDrawable 才能应用 Circular=true 的样式
            val roundedDrawable = RoundedBitmapDrawableFactory.create(context.resources, delegate.bitmap)
            roundedDrawable.isCircular = true
            roundedDrawable
        } else {
            delegate
        }
        // The delegate gets the stored filter and this drawable's own callback, so the delegate's
        // invalidations reach the same host view.
        this.delegate?.colorFilter = colorFilter
        this.delegate?.callback = callback

        this.delegate?.invalidateSelf()
        super.invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Bounds are copied again on every draw, because a delegate swapped in after setBounds
        // would otherwise keep its own bounds.
        delegate?.setBounds(bounds)
        delegate?.draw(canvas)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This compares the exact runtime class, so a subclass instance never equals an instance
        // of this class.
        if (javaClass != other?.javaClass) return false

        other as IconKeyDrawable

        // Delegate, border and corner radius are left out, so equality reflects the load
        // parameters rather than the image currently shown.
        if (width != other.width) return false
        if (height != other.height) return false
        if (colorFilter != other.colorFilter) return false
        if (circular != other.circular) return false
        if (key != other.key) return false
        if (fsUnit != other.fsUnit) return false
        if (docIcon != other.docIcon) return false

        return true
    }

    fun getContext(): Context {
        return context
    }

    /**
     * This takes effect on the next setDelegate call; the delegate already in place is not
     * re-wrapped.
     */
    fun setCircular(isCircular: Boolean) {
        this.circular = isCircular
    }

    /**
     * An explicit size wins: after withKeySize with 48 by 48 this returns 48, even while a larger
     * placeholder is shown. Otherwise it uses the delegate's value, or the base -1 when there is
     * no delegate.
     */
    override fun getIntrinsicHeight(): Int {
        val d = delegate
        return when {
            hasSize() -> height
            d != null -> {
                d.intrinsicHeight
            }
            else -> super.getIntrinsicHeight()
        }
    }

    override fun getIntrinsicWidth(): Int {
        val d = delegate
        return when {
            hasSize() -> {
                width
            }
            d != null -> {
                d.intrinsicWidth
            }
            else -> {
                super.getIntrinsicWidth()
            }
        }
    }

    /**
     * With no delegate nothing is drawn, so TRANSLUCENT is reported.
     */
    override fun getOpacity(): Int {
        val d = delegate
        return if (d != null) {
            d.opacity
        } else {
            PixelFormat.TRANSLUCENT
        }
    }

    /**
     * Loads an image from a URL scaled to the target size. A bitmap result is wrapped in a
     * BorderedBitmapDrawable with the stored border and corner radius; other drawable types are
     * used as they are. A null URL leaves the placeholder showing.
     */
    fun loadFavicon(
        faviconUrl: String?,
        targetWidth: Int,
        targetHeight: Int,
        placeHolderDrawable: Drawable?,
        isDocIcon: Boolean,
        @ColorInt color: Int?
    ): IconKeyDrawable {
        width = targetWidth
        height = targetHeight
        // key and fsUnit are non-null, so these keep the values from any earlier load, and those
        // values still take part in equals and hashCode.
        key = key ?: ""
        fsUnit = fsUnit ?: ""
        docIcon = isDocIcon
        setDelegate(placeHolderDrawable)

        if (faviconUrl != null) {
            ImageLoader.with(context).load(faviconUrl).override(targetWidth, targetHeight)
                .asDrawable().into(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(resource: Drawable?) {
                    // Tint is applied only for a non-null, non-transparent color, and the drawable
                    // is mutated first so the tint stays off other drawables that share its state.
                    if (color != null && color != Color.TRANSPARENT) {
                        resource?.mutate()
                        resource?.setTint(color)
                    }
                    val newRes = if (resource is BitmapDrawable) BorderedBitmapDrawable(
                        context.resources, resource, BorderProperty(
                            borderWidth = borderWidth,
                            borderColor = borderColor,
                            cornerRadius = cornerRadius
                        )
                    ) else resource
                    setDelegate(newRes)
                }
            })
        }

        return this
    }

    override fun hashCode(): Int {
        // Combines the same seven fields that equals compares, which keeps the hash consistent
        // with equality.
        var result = 31 + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        result = 31 * result + circular.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + fsUnit.hashCode()
        result = 31 * result + docIcon.hashCode()
        return result
    }

    /**
     * A shorthand with no fsUnit and no size, so width and height are both -1.
     */
    fun withKey(key: String?, placeHolder: Drawable?): IconKeyDrawable {
        return withFsUnit(key, null, placeHolder)
    }

    /**
     * Loads a non-doc key through EncryptImage, without tint.
     */
    fun withKeySize(
        key: String?,
        fsUnit: String?,
        width: Int,
        height: Int,
        placeHolder: Drawable?
    ) = load2(key, fsUnit, width, height, placeHolder, isDocIcon = false, color = null)

    /**
     * A color of 0 equals Color.TRANSPARENT, so the icon loaded here is never tinted.
     */
    fun withDocIcon(
        key: String?,
        fsUnit: String?,
        width: Int,
        height: Int,
        placeHolder: Drawable?,
        isDocIcon: Boolean,
    ) = load2(key, fsUnit, width, height, placeHolder, isDocIcon, color = 0)

    /**
     * Picks one path in order: a custom resource first, then a non-doc key through EncryptImage,
     * then a doc key through IconRequest, only when the icon-key flag is on. With a null key and
     * no custom icon, or a doc key with the flag off, only the placeholder remains.
     */
    fun load2(
        key: String?,
        fsUnit: String?,
        width: Int = -1,
        height: Int = -1,
        placeHolder: Drawable?,
        isDocIcon: Boolean,
        @ColorInt color: Int?,
        isCustomIcon: Boolean = false,
        @DrawableRes customIconRes: Int? = null
    ): IconKeyDrawable {
        // Every field is overwritten before loading, so equals and hashCode describe this request
        // even before the image arrives.
        this.width = width
        this.height = height
        this.key = key ?: ""
        this.fsUnit = fsUnit ?: ""
        this.docIcon = isDocIcon

        setDelegate(placeHolder)

        // When isCustomIcon is set the key is ignored entirely, and customIconRes is passed to
        // ImageLoader as given, including null.
        if (isCustomIcon) {
            ImageLoader.with(context).load(customIconRes).asDrawable()
                .into(object : SimpleTarget<Drawable?>() {
                    override fun onResourceReady(resource: Drawable?) {
                        if (color != null && color != Color.TRANSPARENT) {
                            resource?.mutate()
                            resource?.setTint(color)
                        }
                        setDelegate(resource)
                    }
                })
        } else if (key != null) {
            if (!isDocIcon) {
                ImageLoader.with(context).load(EncryptImage(key)).asDrawable()
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(resource: Drawable?) {
                            if (color != null && color != Color.TRANSPARENT) {
                                resource?.mutate()
                                resource?.setTint(color)
                            }
                            setDelegate(resource)
                        }
                    })
            } else if (IconFeatures.flags.isIconKeyEnabled()) {
                // The entity id is always empty here; the request itself shows the placeholder
                // when the key is empty or the load fails.
                IconRequestFactory.create(context)
                    .withKey(key)
                    .withEntityId("")
                    .withFsUnit(fsUnit)
                    .withSize(width, height)
                    .withPlaceholder(placeHolder)
                    .intoTarget(object : IconTarget {
                        // This is also called with the placeholder, which is then tinted and goes
                        // through setDelegate like a loaded icon.
                        override fun setIcon(drawable: Drawable?) {
                            if (color != null && color != Color.TRANSPARENT) {
                                drawable?.mutate()
                                drawable?.setTint(color)
                            }
                            setDelegate(drawable)
                        }
                    })
            }
        }

        return this
    }

    /**
     * Same as withKeySize, with width and height both -1.
     */
    fun withFsUnit(key: String?, fsUnit: String?, placeHolder: Drawable?): IconKeyDrawable {
        return withKeySize(key, fsUnit, -1, -1, placeHolder)
    }

    /**
     * Alpha goes only to the current delegate; nothing is stored for a later delegate.
     */
    override fun setAlpha(alpha: Int) {
        delegate?.alpha = alpha
    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
        delegate?.setBounds(bounds)
    }

    /**
     * The filter is applied to the current delegate and stored for every later setDelegate call.
     */
    override fun setColorFilter(cf: ColorFilter?) {
        this.colorFilter = cf
        delegate?.colorFilter = cf
    }

    /**
     * The tint is applied to this drawable and to the current delegate.
     */
    override fun setTintList(tint: ColorStateList?) {
        super.setTintList(tint)
        delegate?.setTintList(tint)
    }
}
