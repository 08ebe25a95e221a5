/*
 * What a chat loader builds into: the window's activity and fragment and its component container.
 */
package loadercontext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class LoaderContext(val activity: FragmentActivity, val fragment: Fragment, val container: ComponentContainer)
