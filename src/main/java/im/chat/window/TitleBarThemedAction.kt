/*
 * Title bar action that supplies an icon drawable for each title theme type.
 */
package im.chat.window

import android.graphics.drawable.Drawable
import com.ss.android.lark.chat.entity.theme.TitleTheme

interface TitleBarThemedAction : TitleBarAction {
    fun getThemedIcon(theme: TitleTheme.ThemeType): Drawable
}
