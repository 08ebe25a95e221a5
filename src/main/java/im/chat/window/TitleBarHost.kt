/*
 * Gives lifecycle-bound access to the title bar view, which may be null. Callers can add or remove
 * ItemFilter interceptors over TitleBarActionKey values.
 */
package im.chat.window

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ss.android.lark.biz.im.api.extension.chat_window.TitleBarActionKey

interface TitleBarHost : LifecycleOwner {
    fun addTitleBarInterceptor(interceptor: ItemFilter<TitleBarActionKey>)
    fun removeTitleBarInterceptor(interceptor: ItemFilter<TitleBarActionKey>)

    fun getTitleBarView(): View?
}
