/*
 * Receives the drawable an icon request resolves, or its placeholder, which may be null.
 */
package icon

import android.graphics.drawable.Drawable

interface IconTarget {

    fun setIcon(drawable: Drawable?)
}
