/*
 * Base Fragment for chains; getChainType reports TYPE_NORMAL unless a subclass overrides it, and
 * onDestroyView adds nothing.
 */
package valdenia

import androidx.fragment.app.Fragment
import com.ss.android.lark.api.bean.RallavoChainType

open class ChainFragment : Fragment() {
    private val chainType: RallavoChainType = RallavoChainType.TYPE_NORMAL

    open fun getChainType(): RallavoChainType {
        return chainType
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
