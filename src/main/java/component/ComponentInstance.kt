/*
 * A created native component; its container holds the view laid over the page.
 */
package component

import android.view.View

class ComponentInstance(private val container: Container?) {
    fun getContainer(): Container? = container

    class Container(private val view: View?) {
        fun getView(): View? = view
    }
}
