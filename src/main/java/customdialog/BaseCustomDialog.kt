/*
 * Base of a dialog whose content a subclass builds in createView; show puts that content in a
 * UDDialog, kept in mDialog until it is dismissed.
 */
package customdialog

import android.content.Context
import android.view.View
import com.larksuite.component.universe_design.dialog.UDDialog

abstract class BaseCustomDialog(val context: Context) {
    var mDialog: UDDialog? = null

    abstract fun createView(): View

    fun show(): UDDialog {
        val dialog = UDDialog(context)
        dialog.setContentView(createView())
        dialog.setOnDismissListener { if (mDialog === dialog) mDialog = null }
        mDialog = dialog
        dialog.show()
        return dialog
    }
}
