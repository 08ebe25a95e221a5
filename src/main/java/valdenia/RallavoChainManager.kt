/*
 * Declares the contract for managing chains of fragments. Each chain is a ChainFragment held in a
 * ChainStack and shown inside a root view. Business fragments are added to an existing chain,
 * placed beside an anchor fragment, or given a new chain. Callers look chains up by key or by
 * member fragment, register push, pop, visibility and mode listeners, and remove single fragments,
 * whole chains or everything.
 */
package valdenia

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import chainlistener.ChainCallback
import chainoption.ChainOptions
import chainstack.ChainStack
import com.ss.android.lark.api.bean.RallavoMode

interface RallavoChainManager {
    /**
     * 获取链表堆栈
     */
    fun getChainStack(): ChainStack

    /**
     * 承载堆栈的View
     */
    fun getRootView(): View?

    /**
     * 获取模式
     */
    fun getMode(): RallavoMode

    /**
     * 根据key获取链表
     *
     * @param chainKey 链的标识
     * @return chain
     */
    fun findChain(chainKey: String): ChainFragment?

    /**
     * 根据key获取链表
     *
     * @param chainKey 链的标识
     * @return chain
     */
    fun getChain(chainKey: String): ChainFragment

    /**
     * Returns the top fragment of the chain passed in, whereas getTopFragment takes no chain.
     */
    fun getChainTopFragment(chian: ChainFragment): Fragment

    /**
     * 创建链
     *
     * @param chainKey Chain Fragment key
     * @return chain
     */
    fun createChainFragment(chainKey: String, f: Fragment, tag: String): ChainFragment

    /**
     * 创建业务链
     */
    fun createBizChain(f: Fragment, tag: String, prefixFragment: Fragment, options: ChainOptions): ChainFragment

    /**
     * 将业务fragment放入现有的布局树中(独立层级)
     *
     * @param f Chain Fragment新添加的业务层
     * @param tag  上一个fragment的 tag
     * @param anchorFragment 要放入的上一个业务层fragment
     */
    fun addBizFragmentInExistedValdeNia(f: Fragment, tag: String, anchorFragment: Fragment, half: Boolean = false, options: ChainOptions)

    /**
     * 只是将业务fragment加入现有的树中
     *
     * @param chainKey Chain Fragment key
     * @param f Chain Fragment新添加的业务层
     */
    fun addFragmentToChain(chainKey: String, f: Fragment, tag: String, half: Boolean, options: ChainOptions): Boolean

    /**
     * 将业务fragment放入新建布局树中
     *
     * @param f Chain Fragment新添加的业务层
     */
    fun addBizFragmentToNewChain(
        f: Fragment,
        tag: String,
        prefixFragment: Fragment,
        options: ChainOptions
    ): ChainFragment

    /**
     * Register lifecycle callbacks.
     */
    fun registerLifecycleCallbacks(callback: FragmentManager.FragmentLifecycleCallbacks)

    /**
     * 移除了业务fragment
     */
    fun removeFragment(f: Fragment)

    /**
     * 清空所有链表
     *
     */
    fun clear()
    /**
     * Both may return null, while getChainOf promises a non-null chain for a member fragment,
     * unlike the nullable findChain.
     */
    fun getTopFragment(): Fragment?
    fun getCurrentFragment(): Fragment?
    fun getChainOf(f: Fragment): ChainFragment
    /**
     * Push and pop callbacks are attached to one fragment rather than to a whole chain.
     */
    fun addOnPushCallback(f: Fragment, callback: ChainCallback)
    fun addOnPopCallback(f: Fragment, callback: ChainCallback)
    fun containsFragment(bizFragment: Fragment): Boolean
    fun findFragmentByTag(sourceFragment: Fragment, tag: String, inclusive: Boolean): Fragment
    fun removeChain(chain: ChainFragment)
    fun addVisibilityListener(callback: (Boolean) -> Unit)
    /**
     * Unlike addVisibilityListener, this returns a Disposable2; sticky defaults to false.
     */
    fun addPlaceModeChangedListener(callback: (RallavoMode) -> Unit, sticky: Boolean = false): Disposable2
}
