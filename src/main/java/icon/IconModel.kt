/*
 * The base icon description that the binders read; placeholder, fsUnit, urgent and size have
 * private setters, so outside code can only read them.
 */
package icon

import android.graphics.drawable.Drawable
import com.larksuite.component.ui.avatar.ImageKeyType

open class IconModel {
    var key: String? = null
    var entityId: String? = null
    var placeholder: Drawable? = null
        private set
    var fsUnit: String? = null
        private set
    var urgent = false
        private set
    var keyType = ImageKeyType.IMAGE
    var width: Int = -1
        private set
    var height: Int = -1
        private set
}
