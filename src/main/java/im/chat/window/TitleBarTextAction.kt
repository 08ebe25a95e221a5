/*
 * Text title bar action whose colour depends on the theme; its text size falls back to the common
 * title bar default unless overridden.
 */
package im.chat.window

import com.ss.android.lark.chat.entity.theme.TitleTheme
import com.ss.android.lark.ui.CommonTitleBarConstants

interface TitleBarTextAction : TitleBarAction {
    val text: String
    fun getTextColor(theme: TitleTheme.ThemeType): Int
    val textSize: Int
        get() = CommonTitleBarConstants.DEFAULT_ACTION_TEXT_SIZE
}
