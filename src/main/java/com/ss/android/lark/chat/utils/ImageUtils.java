/*
 * Helpers over chat images.
 */
package com.ss.android.lark.chat.utils;

import com.ss.android.lark.chat.entity.image.Image;
import com.ss.android.lark.chat.entity.image.ImageSet;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** The first image of the set, or null when it has none. */
    public static Image getFirstImage(ImageSet imageSet) {
        return imageSet.getImages() == null || imageSet.getImages().isEmpty() ? null : imageSet.getImages().get(0);
    }

    /** A grey round placeholder of the given size, shown while an avatar loads. */
    public static android.graphics.drawable.GradientDrawable createPlaceholder(android.content.Context context, int width, int height, android.widget.ImageView target) {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        drawable.setColor(0xFFDEE0E3);
        drawable.setSize(width, height);
        return drawable;
    }
}
