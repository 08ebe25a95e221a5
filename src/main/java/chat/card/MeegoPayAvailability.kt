/*
 * Gives one availability flag for pay that Java callers read as a static getter.
 */
package chat.card

import com.ss.android.lark.meego.wrapper.pay.MeegoPayWrapper
import dependency.ModuleDependency
import kotlin.jvm.JvmStatic

/**
 * 两项检查均通过时才可用：支付开关已打开，且已安装。
 */
object MeegoPayAvailability {

    /**
     * Worked out again on every read. The install check runs only when the pay switch is on,
     * because && short-circuits.
     */
    @JvmStatic
    val isAvailable: Boolean
        get() = MeegoPayWrapper.isEnabled() && ModuleDependency.AppPlugin.get().isInstalled
}
