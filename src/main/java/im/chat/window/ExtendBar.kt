/*
 * Manages extends in the bar above the keyboard. addExtend takes an Extend object, while show,
 * hide and remove address entries by ExtendType, and show also passes ExtendData. The bar exposes
 * its own lifecycle.
 */
package im.chat.window

import androidx.lifecycle.LifecycleOwner
import com.ss.android.lark.biz.im.extension.chat_window.keyboard_top.ExtendType
import com.ss.android.lark.scaffold.Component
import keyboardtop.Extend
import keyboardtop.ExtendData

interface ExtendBar : LifecycleOwner, Component {
    fun addExtend(extend: Extend)

    fun showExtend(type: ExtendType, data: ExtendData)
    fun removeExtend(type: ExtendType)
    fun hideExtend(type: ExtendType)
}
