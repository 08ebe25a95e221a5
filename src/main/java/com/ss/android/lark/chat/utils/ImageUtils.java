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
}
