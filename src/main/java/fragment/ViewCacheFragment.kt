/*
 * A fragment holding a map of views keyed by int, emptied each time its view is destroyed.
 */
package fragment

import android.view.View
import androidx.fragment.app.Fragment

class ViewCacheFragment : Fragment() {
    val viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
