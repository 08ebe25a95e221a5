/*
 * Makes the plain backgrounds the meeting bars use.
 */
package drawables;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class BackgroundDrawables {
    private BackgroundDrawables() {
    }

    public static Drawable create() {
        return new ColorDrawable(Color.argb(0xCC, 0x1F, 0x23, 0x29));
    }
}
