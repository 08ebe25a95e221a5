/*
 * Loads an image by key at a requested size, either plain or with a corner radius, and reports the
 * result through an IconCallback.
 */
package icon

import android.content.Context

interface CallbackImageLoader {
    fun loadImage(
        context: Context,
        key: String,
        width: Int,
        height: Int,
        callback: IconCallback
    )

    fun loadRoundedImage(
        context: Context,
        key: String,
        radius: Int,
        width: Int,
        height: Int,
        callback: IconCallback
    )
}
