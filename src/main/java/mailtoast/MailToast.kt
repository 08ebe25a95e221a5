/*
 * The mail module's toast: text by string or resource, optionally styled as an error.
 */
package mailtoast

import android.widget.Toast
import com.ss.android.lark.utils.LarkContext

class MailToast {
    private var text: CharSequence = ""
    var isError = false
        private set

    fun setText(text: CharSequence) = apply { this.text = text }

    fun setTextRes(resId: Int) = apply { text = LarkContext.getApplication().getString(resId) }

    fun asError() = apply { isError = true }

    fun show() {
        Toast.makeText(LarkContext.getApplication(), text, Toast.LENGTH_SHORT).show()
    }
}
