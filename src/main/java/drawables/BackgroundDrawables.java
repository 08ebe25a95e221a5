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

    public static Drawable downContainerBackground() { return create(); }
    public static Drawable downContainerRoomBackground() { return new ColorDrawable(Color.argb(0xCC, 0x33, 0x70, 0xFF)); }
    public static Drawable audioContainerBackground() { return create(); }
    public static Drawable videoContainerBackground() { return create(); }
    public static Drawable notifyBadgeBackground() { return new ColorDrawable(Color.rgb(0xF5, 0x4A, 0x45)); }
}
