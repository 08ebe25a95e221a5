/*
 * The UI kit's toast: a short message by text or by string resource.
 */
package com.larksuite.component.universe_design.toast

import android.content.Context
import android.widget.Toast

object UDToast {
    @JvmStatic
    fun show(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
