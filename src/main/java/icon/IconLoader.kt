/*
 * Loads an icon by key either straight into an ImageView or through an IconCallback; IconRequest
 * chooses between the two and calls them only with a non-empty key.
 */
package icon

import android.content.Context
import android.widget.ImageView

interface IconLoader {

    /**
     * 加载[key]对应的Icon到给定的[ImageView]中
     */
    fun loadInto(
        context: Context,
        key: String,
        entityId: String?,
        fsUnit: String?,
        width: Int,
        height: Int,
        imageView: ImageView
    )

    fun loadWithCallback(
        context: Context,
        key: String,
        entityId: String?,
        fsUnit: String?,
        width: Int,
        height: Int,
        callback: IconCallback
    )
}
