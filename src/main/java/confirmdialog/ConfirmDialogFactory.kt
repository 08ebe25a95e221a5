/*
 * Makes a confirm dialog over the activity, or none without one.
 */
package confirmdialog

import android.app.Activity

object ConfirmDialogFactory {
    @JvmStatic
    fun create(activity: Activity?, creatingId: String?, listener: ConfirmDialog.Listener): ConfirmDialog? =
        if (activity == null) null else ConfirmDialog(activity, creatingId, listener)
}
