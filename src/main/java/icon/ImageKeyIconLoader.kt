/*
 * Loads a doc icon by its image key through ImageLoader, into a view or a callback.
 */
package icon

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.ss.android.lark.image.ImageLoader
import com.ss.android.lark.image.api.SimpleTarget
import com.ss.android.lark.image.entity.EncryptImage

internal object ImageKeyIconLoader : IconLoader {
    /**
     * Sends the load through loadWithCallback and sets the drawable on the view when it arrives.
     */
    override fun loadInto(context: Context, key: String, entityId: String?, fsUnit: String?, width: Int, height: Int, imageView: ImageView) {
        loadWithCallback(context, key, entityId, fsUnit, width, height, object : IconCallback {
            override fun onSuccess(drawable: Drawable) = imageView.setImageDrawable(drawable)

            // Errors are dropped, so the view keeps whatever it already showed.
            override fun onError(e: Throwable) {}
        })
    }

    override fun loadWithCallback(context: Context, key: String, entityId: String?, fsUnit: String?, width: Int, height: Int, callback: IconCallback) {
        // The key is wrapped as an EncryptImage and decoded at the requested width and height.
        ImageLoader.with(context).load(EncryptImage(key)).override(width, height).asDrawable()
            .into(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(resource: Drawable?) {
                    // A ready but null resource becomes an error whose message is the key, so
                    // onSuccess never receives null.
                    if (resource != null) callback.onSuccess(resource) else callback.onError(IllegalStateException(key))
                }

                // A load failure passes its exception to the callback unchanged.
                override fun onLoadFailed(e: Exception) = callback.onError(e)
            })
    }
}
