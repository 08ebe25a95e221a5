/*
 * Theme helpers: whether the context shows the dark theme.
 */
package theme;

import android.content.Context;
import android.content.res.Configuration;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static boolean isDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
