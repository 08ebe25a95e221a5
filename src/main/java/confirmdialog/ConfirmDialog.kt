/*
 * A confirm dialog for the meeting: a confirm and a cancel row, each telling the answer listener.
 */
package confirmdialog

import android.app.Activity
import com.ss.android.lark.resources.R
import com.ss.android.vc.meeting.basedialog.BaseMeetingDialog

class ConfirmDialog(activity: Activity?, val creatingId: String?, private val listener: Listener) : BaseMeetingDialog(activity) {
    override fun getRows(): List<Row> {
        val a = getHostActivity() ?: return emptyList()
        return listOf(Row(a.getString(R.string.vc_dialog_confirm), false) { confirm() }, Row(a.getString(R.string.vc_dialog_cancel), false) { cancel() })
    }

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
