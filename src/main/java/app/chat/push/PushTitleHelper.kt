/*
 * Returns the push title text by resolving a fixed string resource through UIHelper on every call.
 */
package app.chat.push

import com.ss.android.lark.saxdz51.R
import com.ss.android.lark.utils.UIHelper

/**
 * 获取推送标题文案
 */
object PushTitleHelper {

    @JvmStatic
    fun getPushTitle(): String {
        return UIHelper.getString(R.string.Lark_IM_TableInChat_PushTitle_Text)
    }
}
