/*
 * Reports either the loaded drawable or the error from an icon load.
 */
package icon

import android.graphics.drawable.Drawable

interface IconCallback {

    fun onSuccess(drawable: Drawable)

    fun onError(e: Throwable)
}
