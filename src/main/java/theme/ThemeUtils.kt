/*
 * Theme queries: whether the context currently shows the dark (night) theme.
 */
package theme

import android.content.Context
import android.content.res.Configuration

object ThemeUtils {
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
