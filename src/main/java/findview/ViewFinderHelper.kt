/*
 * Looks a view up by id in a fragment's view.
 */
package findview

import android.view.View
import androidx.fragment.app.Fragment

object ViewFinderHelper {
    object Finder {
        @JvmStatic
        fun <T : View> findView(id: Int, fragment: Fragment): T? = fragment.view?.findViewById(id)
    }
}
