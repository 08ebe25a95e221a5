/*
 * What the small corner icon shows.
 */
package icon

import android.graphics.drawable.Drawable

class MiniIconViewData {
    var icon: Drawable? = null
}
