/*
 * Makes the tips area of the workplace: the admin notice line, hidden until there is a notice.
 */
package tipsview

import android.content.Context
import android.view.View
import android.widget.TextView

object ViewFactory {
    fun createTipsView(context: Context): View = TextView(context).apply { visibility = View.GONE }
}
