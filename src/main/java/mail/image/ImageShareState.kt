/*
 * Process-wide singleton holding the state of the current image share: volatile scalar fields,
 * plus insertion-ordered maps of image helpers and photo states keyed by string.
 */
package mail.image

import android.app.Activity
import com.ss.android.lark.mail.impl.entity.MailMessage
import com.ss.android.lark.widget.photopicker.entity.PhotoState
import mailimage.MailImageHelper
import java.lang.ref.WeakReference

object ImageShareState {

    @Volatile
    var sharing = false

    @Volatile
    var timestamp: Long = 0

    @Volatile
    var activityRef: WeakReference<Activity>? = null

    @Volatile
    var message: MailMessage? = null

    val helpers = LinkedHashMap<String, MailImageHelper>()

    val photoStates = LinkedHashMap<String, PhotoState>()

}
