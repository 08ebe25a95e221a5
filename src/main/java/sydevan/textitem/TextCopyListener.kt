/*
 * Listener that receives a profile text row's value when the row is long-pressed.
 */
package sydevan.textitem

import com.ss.android.lark.mail.impl.sydevan.SydeVanItemDependency

interface TextCopyListener : SydeVanItemDependency {
    fun onContentLongClick(content: String)
}
