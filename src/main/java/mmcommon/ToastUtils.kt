/*
 * Shows short toasts for Minutes, by text or by string resource.
 */
package mmcommon

import android.widget.Toast

object ToastUtils {
    fun showToast(text: String?) {
        if (!text.isNullOrEmpty()) Toast.makeText(ContextHolder.get(), text, Toast.LENGTH_SHORT).show()
    }

    fun showToastRes(resId: Int) {
        Toast.makeText(ContextHolder.get(), resId, Toast.LENGTH_SHORT).show()
    }
}
