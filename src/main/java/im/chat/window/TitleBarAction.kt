/*
 * Title bar action identified by a TitleBarActionKey. It is bound to a view, then told of show,
 * hide, click and detach.
 */
package im.chat.window

import android.view.View
import com.ss.android.lark.biz.im.api.extension.chat_window.TitleBarActionKey

interface TitleBarAction {
    fun getKey(): TitleBarActionKey

    fun bindView(actionView: View)
    fun onShow()
    fun onHide()
    fun onClick(view: View)
    fun onDetach()
}
