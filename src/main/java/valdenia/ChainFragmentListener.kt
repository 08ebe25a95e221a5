/*
 * Declares hooks into a chain container: its mode, chain fragment, minimum height and fragment
 * index. It also registers state, back, layout, touch, scroll, offset and orientation listeners,
 * each scoped to a given ChainFragment, and attaches a RallavoChainManager.
 */
package valdenia

import android.view.View
import androidx.fragment.app.Fragment
import chainlistener.OnBackListener
import chainlistener.OrientationListener
import chainlistener.ScrollListener
import chainlistener.StateListener
import chainlistener.TouchListener
import com.ss.android.lark.api.bean.RallavoMode

interface ChainFragmentListener {
    fun getChainMode(): RallavoMode

    fun getChainFragment(): ChainFragment

    /**
     * Nullable, so callers must handle a missing minimum height.
     */
    fun getMinHeight(): Int?

    fun getFragmentIndex(chainFragment: ChainFragment, f: Fragment): Int

    /**
     * Takes a handler for fragment f of the given chain instead of returning a value.
     */
    fun runWhenReady(chainFragment: ChainFragment, f: Fragment, handler: () -> Unit)

    fun addStateListener(chainFragment: ChainFragment, listener: StateListener)

    fun addBackListener(chainFragment: ChainFragment, listener: OnBackListener)

    fun addLayoutChangeListener(chainFragment: ChainFragment, listener: View.OnLayoutChangeListener)

    fun addTouchListener(chainFragment: ChainFragment, listener: TouchListener)

    fun addScrollListener(chainFragment: ChainFragment, listener: ScrollListener)

    fun addOffsetListener(chainFragment: ChainFragment, listener: (Int) -> Unit)

    fun attachManager(manager: RallavoChainManager)

    fun setOrientationController(chainFragment: ChainFragment, listener: OrientationListener)
}
