/*
 * Title bar action that builds its own view for each theme and is told when the theme changes.
 */
package im.chat.window

import android.view.View
import com.ss.android.lark.chat.entity.theme.TitleTheme

interface TitleBarThemedView : TitleBarAction {
    fun onThemeChanged(newTheme: TitleTheme.ThemeType)
    fun getThemedView(theme: TitleTheme.ThemeType): View
}
