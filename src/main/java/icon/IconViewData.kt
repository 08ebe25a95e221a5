/*
 * A mutable holder for what an icon view shows: drawables, load key, texts and a size that
 * defaults to 240 by 240.
 */
package icon

import android.graphics.drawable.Drawable

class IconViewData {
    var icon: Drawable? = null
    var key: String? = null
    var title: String? = null
    var subtitle: String? = null
    var placeholder: Drawable? = null
    var badge: Drawable? = null
    var width = 240
    var height = 240
}
