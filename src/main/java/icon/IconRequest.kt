/*
 * A builder-style icon request: each with method sets one field and returns the same instance, and
 * into or intoTarget then runs the load with whatever was set. Unset fields stay null and the size
 * stays 0 by 0. A null or empty key skips the IconLoader and hands the placeholder, possibly null,
 * straight to the target.
 */
package icon

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

internal class IconRequest constructor(private val context: Context, private val iIconLoader: IconLoader) {
    private var width: Int = 0
    private var height: Int = 0
    private var key: String? = null
    private var entityId: String? = null
    private var fsUnit: String? = null
    private var placeholder: Drawable? = null
    private var callback: IconCallback? = null

    fun into(target: ImageView) {
        val key = this.key
        if (key == null || key.isEmpty()) {
            target.setImageDrawable(this.placeholder)
        } else {
            this.iIconLoader.loadInto(this.context, key, this.entityId, this.fsUnit, this.width, this.height, target)
        }
    }

    fun intoTarget(target: IconTarget) {
        val key = this.key
        if (key == null || key.isEmpty()) {
            target.setIcon(this.placeholder)
        } else {
            // The target is updated before the optional callback, so callback code sees the icon
            // already applied.
            this.iIconLoader.loadWithCallback(context, key, entityId, fsUnit, width, height, object :
                IconCallback {
                override fun onSuccess(drawable: Drawable) {
                    target.setIcon(drawable)
                    callback?.onSuccess(drawable)
                }

                override fun onError(e: Throwable) {
                    // On error with no placeholder the target is left as it is, keeping whatever
                    // it showed before.
                    if (placeholder != null) {
                        target.setIcon(placeholder!!)
                    }
                    callback?.onError(e)
                }
            })
        }
    }

    fun withEntityId(entityId: String?): IconRequest {
        this.entityId = entityId
        return this
    }

    fun withFsUnit(fsUnit: String?): IconRequest {
        this.fsUnit = fsUnit
        return this
    }

    fun withKey(iconKey: String?): IconRequest {
        this.key = iconKey
        return this
    }

    fun withPlaceholder(placeHolder: Drawable?): IconRequest {
        this.placeholder = placeHolder
        return this
    }

    /**
     * Sizes reach the loader unchanged, so the -1 values from IconKeyDrawable are passed on
     * exactly as given.
     */
    fun withSize(width: Int, height: Int): IconRequest {
        this.width = width
        this.height = height
        return this
    }
}
