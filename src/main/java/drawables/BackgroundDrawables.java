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

    /**
     * Each call makes a new ColorDrawable, so a caller changing its alpha or bounds affects no
     * other user. The 0xCC alpha is 204 of 255, about 80% opaque.
     */
    public static Drawable create() {
        return new ColorDrawable(Color.argb(0xCC, 0x1F, 0x23, 0x29));
    }

    /**
     * The down, audio and video containers share create's colour, each getting its own drawable.
     */
    public static Drawable downContainerBackground() { return create(); }
    public static Drawable downContainerRoomBackground() { return new ColorDrawable(Color.argb(0xCC, 0x33, 0x70, 0xFF)); }
    public static Drawable audioContainerBackground() { return create(); }
    public static Drawable videoContainerBackground() { return create(); }
    /**
     * Color.rgb sets alpha to 255, so the badge is fully opaque, unlike the 0xCC containers.
     */
    public static Drawable notifyBadgeBackground() { return new ColorDrawable(Color.rgb(0xF5, 0x4A, 0x45)); }

    public static Drawable startShareBackground() {
        return rounded(Color.rgb(0x33, 0x70, 0xFF));
    }

    public static Drawable stopShareBackground() {
        return rounded(Color.rgb(0xF5, 0x4A, 0x45));
    }

    private static Drawable rounded(int color) {
        android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
        d.setColor(color);
        // setCornerRadius takes pixels, not dp, so the rounding looks smaller on denser screens.
        d.setCornerRadius(24f);
        return d;
    }

    public static Drawable getContentBackground() {
        return rounded(Color.rgb(0x2B, 0x2F, 0x36));
    }
}
