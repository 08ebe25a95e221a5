/*
 * A confirm dialog for the meeting with its answer listener.
 */
package confirmdialog

import android.app.Activity
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog

class ConfirmDialog(activity: Activity?, val creatingId: String?, private val listener: Listener) : BaseMeetingDialog(activity) {
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    fun confirm() {
        dismiss()
        listener.onConfirm()
    }

    fun cancel() {
        dismiss()
        listener.onCancel()
    }
}
