/*
 * View visibility helpers: hide makes a view GONE, show makes it VISIBLE.
 */
package viewext

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
